/*
 * Grows one of four tree shapes as a world-generation feature, chosen by the Style given at
 * construction and dispatched from the entry method. Every shape first requires the block at
 * pos.m_7495_() to be one of the exact grounds in isValidGround. canopy also checks
 * pos.m_123342_() against fixed margins before writing anything. Logs go through place, which
 * writes only where StygianFeatureUtil.replaceable accepts the block. Foliage goes through
 * placeLeaf, centred on the end points that smallBranches, largeBranches and branch return. Vines
 * are hung only from leaves that directionalCanopy picks.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class StygianTreeFeature extends Feature<NoneFeatureConfiguration> {
  /**
   * Half-width of the large canopy's base footprint: x and z each run from -5 to 5, which gives 11
   * by 11 columns.
   */
  private static final int BUTTRESS_RADIUS = 5;
  /**
   * Fixed per instance, so each registered feature always grows the same shape.
   */
  private final StygianTreeFeature.Style style;

  public StygianTreeFeature(Codec<NoneFeatureConfiguration> codec, StygianTreeFeature.Style style) {
    super(codec);
    this.style = style;
  }

  public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
    WorldGenLevel level = context.m_159774_();
    RandomSource random = context.m_225041_();
    BlockPos pos = context.m_159777_();
    // The switch expression covers all four Style constants. CANOPY and SMALL_CANOPY share canopy
    // and differ only by the small flag.
    return switch (this.style) {
      case CANOPY -> this.canopy(level, random, pos, false);
      case SMALL_CANOPY -> this.canopy(level, random, pos, true);
      case VISCOUS -> this.viscous(level, random, pos);
      case ASTRO -> this.astro(level, random, pos);
    };
  }

  /**
   * Compares block identity with ==, so only these exact blocks count as ground.
   */
  private boolean isValidGround(BlockState state) {
    Block b = state.m_60734_();
    return b == ModBlocks.END_GRASS.get() || b == ModBlocks.END_SNARE_GRASS.get() || b == ModBlocks.END_LUNAR_GRASS.get() || b == Blocks.f_50259_ || b == Blocks.f_50440_ || b == Blocks.f_50493_ || b == Blocks.f_50546_ || b == Blocks.f_50599_ || b == ModBlocks.END_DEAD_DIRT.get() || b == ModBlocks.END_LUNAR_DIRT.get() || b == ModBlocks.END_MOON_ROCK.get();
  }

  private boolean canopy(WorldGenLevel level, RandomSource random, BlockPos pos, boolean small) {
    if (!this.isValidGround(level.m_8055_(pos.m_7495_()))) {
      return false;
    } else {
      // Every log is given Direction.Axis.Y through RotatedPillarBlock.f_55923_, including branch
      // and buttress logs.
      BlockState log = ModBlocks.END_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y);
      BlockState leaves = ModBlocks.END_LEAVES.get().m_49966_();
      // Small trees are 5 plus random.m_188503_(5) tall. Large ones are 15 plus
      // random.m_188503_(11).
      int height = small ? 5 + random.m_188503_(5) : 15 + random.m_188503_(11);
      // Refuses the start when pos.m_123342_() is below 3, or when that value plus height plus a
      // margin (8 small, 22 large) exceeds level.m_151558_(). For example, a large tree of height
      // 20 at 100 needs a limit of at least 142. Nothing has been written yet, so a false return
      // leaves the level untouched.
      if (pos.m_123342_() >= 3 && pos.m_123342_() + height + (small ? 8 : 22) <= level.m_151558_()) {
        if (small) {
          for(int y = 0; y < height; ++y) {
            this.place(level, pos.m_6630_(y), log);
          }

          // Each branch end returned here becomes the centre of a leafDisc with radius 3 plus
          // random.m_188503_(2).
          List<StygianTreeFeature.Branch> branches = this.smallBranches(level, random, pos, height, log);

          for(StygianTreeFeature.Branch branch : branches) {
            this.leafDisc(level, random, branch.end, leaves, 3 + random.m_188503_(2), true);
          }
        } else {
          // Full-height 3x3 core, with buttress columns that shorten toward the edges
          for(int x = -BUTTRESS_RADIUS; x <= BUTTRESS_RADIUS; ++x) {
            for(int z = -BUTTRESS_RADIUS; z <= BUTTRESS_RADIUS; ++z) {
              int columnHeight;
              // The 3x3 core, where |x| and |z| are both at most 1, runs the full height. Every
              // other column takes its height from its offsets.
              if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                columnHeight = height;
              } else {
                // Whichever of |x| and |z| is larger is weighted by 3. Example: x = 2, z = 1 gives
                // 18 - 6 - 1 = 11, minus random.m_188503_(2). The corner x = 5, z = 5 gives 18 - 5
                // - 15 = -2, so the inner loop writes nothing there.
                columnHeight = Math.abs(x) <= Math.abs(z) ? 18 - Math.abs(x) - Math.abs(z) * 3 - random.m_188503_(2) : 18 - Math.abs(x) * 3 - Math.abs(z) - random.m_188503_(2);
              }

              for(int y = 0; y < columnHeight; ++y) {
                this.place(level, pos.m_7918_(x, y, z), log);
              }
            }
          }

          // Every branch end returned here gets its own directionalCanopy.
          List<StygianTreeFeature.Branch> branches = this.largeBranches(level, random, pos, height, log);

          for(StygianTreeFeature.Branch branch : branches) {
            this.directionalCanopy(level, random, branch, leaves);
          }
        }

        return true;
      } else {
        return false;
      }
    }
  }

  private List<StygianTreeFeature.Branch> smallBranches(WorldGenLevel level, RandomSource random, BlockPos center, int height, BlockState log) {
    List<StygianTreeFeature.Branch> branches = new ArrayList<>();
    // Branches are rooted at pos.m_6630_(height - 1), the last block the trunk loop wrote.
    BlockPos base = center.m_6630_(height - 1);
    int count = 2 + random.m_188503_(3);

    for(int i = 0; i < count; ++i) {
      int len = 3 + random.m_188503_(3);
      int branchHeight = 2 + random.m_188503_(2);
      int angle = random.m_188503_(360);
      double xDir = Math.cos(Math.toRadians(angle));
      double zDir = Math.sin(Math.toRadians(angle));
      // The path comes from MathUtils.getQuadBezierArray, given three points with z = 0: the
      // origin BlockPos.f_121853_, a middle point at len / 2 and branchHeight, and an end one
      // below branchHeight.
      BlockPos[] path = MathUtils.getQuadBezierArray(BlockPos.f_121853_, new BlockPos(len / 2, branchHeight, 0), new BlockPos(len, branchHeight - 1, 0));
      BlockPos current = base;

      for(BlockPos pathPos : path) {
        // Each point's x is treated as a horizontal distance along (cos angle, sin angle) and
        // rounded, while its y is kept. Example: x = 4 at angle 90 gives an x offset of 0 and a z
        // offset of 4.
        current = base.m_7918_((int)Math.round(pathPos.m_123341_() * xDir), pathPos.m_123342_(), (int)Math.round(pathPos.m_123341_() * zDir));
        this.place(level, current, log);
      }

      // current holds the last projected point, which the Branch records as its end.
      branches.add(new StygianTreeFeature.Branch(current, angle));
    }

    return branches;
  }

  private List<StygianTreeFeature.Branch> largeBranches(WorldGenLevel level, RandomSource random, BlockPos center, int height, BlockState log) {
    List<StygianTreeFeature.Branch> branches = new ArrayList<>();
    // Large branches root at pos.m_6630_(height - 3), which is inside the full-height core.
    BlockPos base = center.m_6630_(height - 3);

    for(int i = 0; i < 7; ++i) {
      // Each of the seven slots is skipped when random.m_188503_(15) returns 0, so a tree can end
      // up with fewer than seven branches.
      if (random.m_188503_(15) != 0) {
        int len = i < 4 ? 15 + random.m_188503_(5) : 8 + random.m_188503_(6);
        int branchHeight = i < 4 ? 7 + random.m_188503_(4) : 12 + random.m_188503_(3);
        // Slots 0 to 3 sit at 45, 135, 225 and 315 degrees, each shifted by random.m_188503_(16) -
        // 8, and are longer. Slots 4 to 6 are shorter, start higher and take any
        // random.m_188503_(360) angle.
        int angle = i < 4 ? 45 + 90 * i + random.m_188503_(16) - 8 : random.m_188503_(360);
        int drop = 2 + random.m_188503_(3);
        double xDir = Math.cos(Math.toRadians(angle));
        double zDir = Math.sin(Math.toRadians(angle));
        // The middle point sits 2 above branchHeight and the end sits drop below it. For example,
        // branchHeight 8 with drop 3 puts the end 5 above base.
        BlockPos[] path = MathUtils.getQuadBezierArray(BlockPos.f_121853_, new BlockPos(len / 2, branchHeight + 2, 0), new BlockPos(len, branchHeight - drop, 0));
        BlockPos last = null;
        BlockPos current = base;

        for(int p = 0; p < path.length; ++p) {
          BlockPos pathPos = path[p];
          current = base.m_7918_((int)Math.round(pathPos.m_123341_() * xDir), pathPos.m_123342_(), (int)Math.round(pathPos.m_123341_() * zDir));
          // Fill the gap between non-adjacent path points
          if (last != null && current.m_123331_(last) > 1.0) {
            // Adds one log at the integer midpoint of the two points. Example: last (2, 3, 0) and
            // current (4, 4, 0) add a log at (3, 3, 0).
            this.place(level, new BlockPos((last.m_123341_() + current.m_123341_()) / 2, (last.m_123342_() + current.m_123342_()) / 2, (last.m_123343_() + current.m_123343_()) / 2), log);
          }

          this.place(level, current, log);
          // For the first quarter of the path a second log goes at current.m_7495_(). The cast to
          // double matters: with integer division the ratio would be 0 for every p, and every
          // point would pass.
          if ((double)p / path.length < 0.25) {
            this.place(level, current.m_7495_(), log);
          }

          last = current;
        }

        branches.add(new StygianTreeFeature.Branch(current, angle));
      }
    }

    return branches;
  }

  private boolean viscous(WorldGenLevel level, RandomSource random, BlockPos pos) {
    if (!this.isValidGround(level.m_8055_(pos.m_7495_()))) {
      return false;
    } else {
      // Refuses to grow when any other position at the same y, within 8 on x and z, already holds
      // END_VISCOUS_LOG. The centre position itself is skipped.
      for(int x = -8; x <= 8; ++x) {
        for(int z = -8; z <= 8; ++z) {
          if (x != 0 || z != 0) {
            BlockPos check = pos.m_7918_(x, 0, z);
            if (level.m_8055_(check).m_60713_(ModBlocks.END_VISCOUS_LOG.get())) {
              return false;
            }
          }
        }
      }

      BlockState log = ModBlocks.END_VISCOUS_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y);
      BlockState leaves = ModBlocks.END_VISCOUS_LEAVES.get().m_49966_();
      int height = 8 + random.m_188503_(7);
      // offsetX and offsetZ build up a drift that shifts the trunk. They are rounded for every log
      // but change only after logs where y % 3 == 0, each time by (random.m_188500_() - 0.5) *
      // 1.5.
      double offsetX = 0.0;
      double offsetZ = 0.0;

      for(int y = 0; y < height; ++y) {
        BlockPos logPos = pos.m_7918_((int)Math.round(offsetX), y, (int)Math.round(offsetZ));
        this.place(level, logPos, log);
        if (y % 3 == 0) {
          offsetX += (random.m_188500_() - 0.5) * 1.5;
          offsetZ += (random.m_188500_() - 0.5) * 1.5;
        }

        // Side branches start only above height / 2; for example, when height is 11 they start at
        // y 6 or higher. Each one ends in a leafSphere of radius 3.0.
        if (y > height / 2 && random.m_188503_(3) == 0) {
          BlockPos branchEnd = this.branch(level, random, logPos, log);
          this.leafSphere(level, random, branchEnd, leaves, 3.0);
        }
      }

      // The crown sphere sits at y = height, using the final drifted offsets, so it lines up with
      // where the trunk ended.
      this.leafSphere(level, random, pos.m_7918_((int)Math.round(offsetX), height, (int)Math.round(offsetZ)), leaves, 4.0);
      return true;
    }
  }

  /**
   * Steps len times from start by (dx, 1, dz), writing a log each step and returning the last one.
   * dx and dz are each random.m_188503_(3) - 1 and stay fixed for the whole branch; when both are
   * 0, the branch runs along y alone.
   */
  private BlockPos branch(WorldGenLevel level, RandomSource random, BlockPos start, BlockState log) {
    int len = 3 + random.m_188503_(3);
    int dx = random.m_188503_(3) - 1;
    int dz = random.m_188503_(3) - 1;
    BlockPos current = start;

    for(int i = 0; i < len; ++i) {
      current = current.m_7918_(dx, 1, dz);
      this.place(level, current, log);
    }

    return current;
  }

  private boolean astro(WorldGenLevel level, RandomSource random, BlockPos pos) {
    if (!this.isValidGround(level.m_8055_(pos.m_7495_()))) {
      return false;
    } else {
      BlockState log = ModBlocks.END_ASTRO_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y);
      BlockState leaves = ModBlocks.END_ASTRO_LEAVES.get().m_49966_();
      int height = 6 + random.m_188503_(5);

      for(int y = 0; y < height; ++y) {
        this.place(level, pos.m_6630_(y), log);
      }

      // top is the last trunk block. The crown is one sphere of 3.5 at top.m_7494_() plus four of
      // 2.5, each set two blocks out on x or z and one lower.
      BlockPos top = pos.m_6630_(height - 1);
      this.leafSphere(level, random, top.m_7494_(), leaves, 3.5);
      this.leafSphere(level, random, top.m_7918_(2, -1, 0), leaves, 2.5);
      this.leafSphere(level, random, top.m_7918_(-2, -1, 0), leaves, 2.5);
      this.leafSphere(level, random, top.m_7918_(0, -1, 2), leaves, 2.5);
      this.leafSphere(level, random, top.m_7918_(0, -1, -2), leaves, 2.5);

      // Three more spheres at random offsets around top, each of radius 1.5 plus
      // random.m_188500_(), make the crown uneven.
      for(int i = 0; i < 3; ++i) {
        this.leafSphere(level, random, top.m_7918_(random.m_188503_(5) - 2, random.m_188503_(3) - 2, random.m_188503_(5) - 2), leaves, 1.5 + random.m_188500_());
      }

      return true;
    }
  }

  private void directionalCanopy(WorldGenLevel level, RandomSource random, StygianTreeFeature.Branch branch, BlockState leaves) {
    // The angle is rounded to one unit step per axis. Angle 45 gives xDir 1, zDir 1; angle 135
    // gives xDir -1, zDir 1.
    int xDir = (int)Math.round(Math.cos(Math.toRadians(branch.angle)));
    int zDir = (int)Math.round(Math.sin(Math.toRadians(branch.angle)));
    List<BlockPos> vineSpots = new ArrayList<>();

    for(int y = 0; y <= 2; ++y) {
      // Three layers from branch.end: y 0 with radius 5, y 1 with radius 8, and y 2 with radius 6,
      // so the middle layer is widest.
      int radius = y == 0 ? 5 : (y == 2 ? 6 : 8);
      int maxDist = radius * radius;
      // Each cell tests against lesser or maxDist, chosen by random.m_188499_(), which makes the
      // edge uneven. For radius 5 that is 20 against 25.
      int lesser = (radius - 1) * radius;

      for(int x = -radius; x <= radius; ++x) {
        for(int z = -radius; z <= radius; ++z) {
          double xDist = x * x;
          double zDist = z * z;
          // Squash the leaf layer on the side facing back toward the trunk
          double ratio = Math.abs(x) > Math.abs(z) ? z * zDir / (x * xDir + 0.001) : x * xDir / (z * zDir + 0.001);
          // Example with xDir = zDir = 1: cell (3, 2) gives a ratio of about 0.67 and squish about
          // 1.09. Cell (-3, 2) gives about -0.67 and squish about 1.46, so fewer cells on that
          // side pass.
          double squish = 1.0 + 0.55 * (1.0 - (ratio + 1.0) / 2.0);
          if (xDist * squish + zDist * squish < (random.m_188499_() ? lesser : maxDist)) {
            BlockPos leaf = branch.end.m_7918_(x, y, z);
            this.placeLeaf(level, leaf, leaves);
            // Vine anchors come only from the lower two layers, outside the lesser bound, and only
            // when random.m_188503_(4) returns 0.
            if (y < 2 && xDist + zDist > lesser && random.m_188503_(4) == 0) {
              vineSpots.add(leaf);
            }
          }
        }
      }
    }

    // Vines are hung after all three layers are placed, so the m_46859_ checks in addVine see the
    // finished canopy.
    for(BlockPos spot : vineSpots) {
      this.hangVines(level, random, spot);
    }

  }

  /**
   * Fills a disc at the centre's y. Each cell's dist must be under max minus random.m_188503_(3),
   * so cells near the rim drop out depending on the draw. For example, radius 3 gives max 9, and
   * cell (2, 2) has dist 8.
   */
  private void leafDisc(WorldGenLevel level, RandomSource random, BlockPos center, BlockState leaves, int radius, boolean small) {
    for(int x = -radius; x <= radius; ++x) {
      for(int z = -radius; z <= radius; ++z) {
        double dist = x * x + z * z;
        double max = radius * radius;
        if (dist <= max && dist < max - random.m_188503_(3)) {
          this.placeLeaf(level, center.m_7918_(x, 0, z), leaves);
          // For small discs, cells with dist above 0.6 of max (above 5.4 for radius 3) get an
          // extra leaf at y - 1 when random.m_188503_(3) returns 0.
          if (small && dist > max * 0.6 && random.m_188503_(3) == 0) {
            this.placeLeaf(level, center.m_7918_(x, -1, z), leaves);
          }
        }

        // A sparser layer at y + 1 covers dist up to (radius - 1) squared, each cell kept on a
        // random.m_188499_() draw.
        if (dist <= (radius - 1) * (radius - 1) && random.m_188499_()) {
          this.placeLeaf(level, center.m_7918_(x, 1, z), leaves);
        }
      }
    }

  }

  private void leafSphere(WorldGenLevel level, RandomSource random, BlockPos center, BlockState leaves, double radius) {
    // Bounds the cube that is scanned; for example, radius 2.5 scans -3 to 3 on each axis.
    int ceil = (int)Math.ceil(radius);

    for(int x = -ceil; x <= ceil; ++x) {
      for(int y = -ceil; y <= ceil; ++y) {
        for(int z = -ceil; z <= ceil; ++z) {
          // y is weighted by 1.1, and each cell's limit is reduced by random.m_188500_() * 0.8,
          // which makes the surface uneven.
          double dist = Math.sqrt(x * x + y * y * 1.1 + z * z);
          if (dist <= radius - random.m_188500_() * 0.8) {
            this.placeLeaf(level, center.m_7918_(x, y, z), leaves);
          }
        }
      }
    }

  }

  private void hangVines(WorldGenLevel level, RandomSource random, BlockPos pos) {
    // One length is drawn and shared by all four neighbours. Each neighbour gets its own VineBlock
    // property set true.
    int length = random.m_188503_(22);
    this.addVine(level, pos.m_122024_(), VineBlock.f_57835_, length);
    this.addVine(level, pos.m_122029_(), VineBlock.f_57837_, length);
    this.addVine(level, pos.m_122012_(), VineBlock.f_57836_, length);
    this.addVine(level, pos.m_122019_(), VineBlock.f_57834_, length);
  }

  private void addVine(WorldGenLevel level, BlockPos pos, BooleanProperty side, int length) {
    if (level.m_46859_(pos)) {
      BlockState vine = ModBlocks.END_VINE.get().m_49966_().m_61124_(side, true);

      // Writes down through m_7495_() until length blocks are written or m_46859_ fails. A length
      // of 0 writes nothing.
      for(BlockPos next = pos; level.m_46859_(next) && length > 0; --length) {
        level.m_7731_(next, vine, 2);
        next = next.m_7495_();
      }

    }
  }

  private void place(WorldGenLevel level, BlockPos pos, BlockState state) {
    // Positions the replaceable test rejects are skipped, so logs do not overwrite those blocks.
    if (StygianFeatureUtil.replaceable(level, pos)) {
      level.m_7731_(pos, state, 2);
    }

  }

  private void placeLeaf(WorldGenLevel level, BlockPos pos, BlockState state) {
    // Leaves use the same test as logs, with an explicit m_60795_ check in front.
    if (level.m_8055_(pos).m_60795_() || StygianFeatureUtil.replaceable(level, pos)) {
      level.m_7731_(pos, state, 2);
    }

  }

  /**
   * Picks which growth routine the entry method runs. Each constant maps to one switch branch.
   */
  public static enum Style {
    CANOPY,
    SMALL_CANOPY,
    VISCOUS,
    ASTRO
  }

  /**
   * Pairs a branch end with the angle it was grown at, so directionalCanopy can shape the leaves
   * using that angle.
   */
  private static record Branch(BlockPos end, int angle) {
  }

}
