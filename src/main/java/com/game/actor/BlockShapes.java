/*
 * Holds seven fixed grid patterns for scene blocks, with 1 marking a solid cell and 0 an empty
 * one, and hands them out by position or at random. The constructor builds each grid and appends
 * it to shapeList in a fixed order, so index 0 is the arrow and index 6 is the heart. The grids
 * differ in size (six, seven or nine columns; seven or eight rows), so callers must read each
 * array's own lengths rather than assume one shape.
 */
package com.game.actor;

import java.util.ArrayList;
import java.util.Random;

// 创建场景中块元素的实体
public final class BlockShapes {
    int[][] shapeSetA;
    int[][] arrowShape;
    int[][] checkerShape;
    int[][] leftChevronShape;
    int[][] ringShape;
    int[][] diamondShape;
    int[][] rightChevronShape;
    int[][] heartShape;

    Random random;
    /**
     * Raw list; entries are cast back to int[][] when retrieved.
     */
    ArrayList shapeList;

    public BlockShapes() {
        random = new Random();
        shapeList = new ArrayList();

        // 准备场景元素各种形状的数组，0代表空气，1代表实体

        arrowShape = new int[][]{
                {0, 0, 0,1,0,0,0},
                {0, 0, 1,1,1,0,0},
                {0, 1, 1,1,1,1,0},
                {1,1,1,1,1,1,1},
                {0,0,1,1,1,0,0},
                {0,0,1,1,1,0,0},
                {0,0,1,1,1,0,0},
                {0,0,1,1,1,0,0}
        };
        // Index 0; each shape added below takes the next index, and the accessors depend on this
        // order.
        shapeList.add(arrowShape);

        checkerShape = new int[][]{
                {1, 0, 1,0,1,0,1},
                {0, 1, 0,1,0,1,0},
                {1, 0, 1,0,1,0,1},
                {0, 1, 0,1,0,1,0},
                {1, 0, 1,0,1,0,1},
                {0, 1, 0,1,0,1,0},
                {1,0,1,0,1,0,1},
                {0,1,0,1,0,1,0}
        };
        shapeList.add(checkerShape);

        leftChevronShape = new int[][]{
                {0,0,1,1,0,0},
                {0,1,1,0,0,0},
                {1, 1,0,0,0,0},
                {0,1,1,0,0,0},
                {0,0,1,1,0,0},
                {0,1,1,0,0,0},
                {1, 1,0,0,0,0}
        };
        shapeList.add(leftChevronShape);
        
        ringShape = new int[][]{
                {0, 0, 1,1,1,0,0},
                {0, 1, 0,0,0,1,0},
                {1, 0, 0,0,0,0,1},
                {1, 0, 0,0,0,0,1},
                {1, 0, 0,0,0,0,1},
                {1, 0, 0,0,0,0,1},
                {0,1,0,0,0,1,0},
                {0,0,1,1,1,0,0}
        };
        shapeList.add(ringShape);

        diamondShape = new int[][]{
                {0,0,0,1,0,0,0},
                {0,0,1,0,1,0,0},
                {0,1,0,0,0,1,0},
                {1, 0,0,0,0,0,1},
                {0,1,0,0,0,1,0},
                {0,0,1,0,1,0,0},
                {0,0,0,1,0,0,0}            
        };
        shapeList.add(diamondShape);
        
        rightChevronShape = new int[][]{
                { 0,0,1,1,0,0},
                {0,0,0,1,1,0},
                {0,0,0,0,1,1},
                {0, 0,0,1,1,0},
                {0,0,1,1,0,0},
                {0,0,0,1,1,0},
                {0,0,0,0,1,1}           
        };
        shapeList.add(rightChevronShape);
        
        heartShape = new int[][]{
                {0,1,1,0,0,0,1,1,0},
                {1,0,0,1,0,1,0,0,1},
                {1,0,0,0,1,0,0,0,1},
                {1,0,0,0,0,0,0,0,1},
                {0,1,0,0,0,0,0,1,0},
                {0,0,1,0,0,0,1,0,0},
                {0,0,0,1,1,1,0,0,0}
        };
        shapeList.add(heartShape);

    }

    public final int[][] randomShapeSet() {
        // nextInt(7) yields 0 to 6 uniformly, matching the seven entries; a shape appended after
        // the heart would never be chosen by this method.
        return (int[][])shapeList.get(random.nextInt(7));
    }

    public final int[][] firstShapeSet() {
        // The arrow grid, as it is added first.
        return (int[][])shapeList.get(0);
    }

    public final int[][] lastShapeSet() {
        // Fixed index 6, the heart grid; appending shapes does not change what this returns.
        return (int[][])shapeList.get(6);
    }
}
