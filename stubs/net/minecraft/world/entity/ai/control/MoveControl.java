// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): turns a mob toward its wanted position and sets it walking there.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { f_24974_ = mob; }
    public boolean m_24995_() { return f_24981_ == Operation.MOVE_TO; }
    public double m_25000_() { return f_24975_; }
    public double m_25001_() { return f_24976_; }
    public double m_25002_() { return f_24977_; }
    public void m_6849_(double x, double y, double z, double speed) { f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed; f_24981_ = Operation.MOVE_TO; }

    /** One step: face the wanted point (up to 90 degrees a tick) and walk at speed modifier x movement speed. */
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) { f_24974_.f_20902_ = 0; return; }
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dz * dz < 2.5E-7) { f_24974_.f_20902_ = 0; return; }
        f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F, 90.0F));
        f_24974_.m_21564_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
    }
    protected float m_24991_(float from, float to, float max) { return from + Mth.m_14036_(Mth.m_14177_(to - from), -max, max); }

    public enum Operation { WAIT, MOVE_TO }
}
