package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.pay.sdk.core.PayClient;
import java.util.Random;

/**
 * Game screen for one level: it holds the per-level goal counters, the HUD labels and the item
 * stocks that are written to the preferences when a level ends.
 */
public final class GameScreen implements Screen, ContactListener, QueryCallback, GameConstants {
    public static final String PAY_CODE = "PAY_CODE_PLACEHOLDER";
    PayClient payClient;
    GameStage stage;
    private Label coinLabel;
    private Label extraLabelA;
    private Label extraLabelB;
    private Label extraLabelC;
    private int itemStock1;
    private int blueCount;
    private int greenCount;
    private int firstTierCountB;
    private int itemStock5;
    private int firstTierCountA;
    private int itemStock7;
    Label arrowLabel;
    Label hudLabel2;
    Label hudLabel3;
    Label goldLabel;
    Label bombLabel;
    private Array dropList;
    private Array collectedList;
    private Array chaseList;
    private Array crateList;
    private boolean tutorialDone = false;
    Random random = new Random();
    private int coinCount = 0;
    private int peakHeight = 0;
    boolean arrowUsed;
    boolean boosting;
    boolean lowGravity;
    boolean fadingOut;
    private boolean flagF;
    private int level;
    private boolean endFlag;
    MainGame game;
    AssetManager assets;
    int itemCountB;
    int shieldCount;
    int gemCount;
    int arrowCount;
    int bombCount;

    /**
     * Redraws the goal labels for the current level. Each label shows the remaining count, or "√"
     * once that count is zero or below. The counters shown per level match the clear rules in
     * checkClearCondition, except levels 18 and 19, which show firstTierCountB, itemStock5 and
     * itemStock1. Levels with no branch here, such as the pure distance levels, leave the labels
     * untouched. Levels with two goals never write extraLabelC.
     */
    private void refreshLabels() {
        if (this.level == 4) {
            if (this.firstTierCountA <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountA);
            }

            if (this.firstTierCountB <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.firstTierCountB);
            }

        } else if (this.level == 5) {
            if (this.itemStock5 <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.itemStock5);
            }

            if (this.blueCount <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.blueCount);
            }

        } else if (this.level == 6) {
            if (this.greenCount <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.greenCount);
            }

            if (this.itemStock1 <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.itemStock1);
            }

        } else if (this.level == 7) {
            if (this.firstTierCountA <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountA);
            }

            if (this.blueCount <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.blueCount);
            }

        } else if (this.level == 8) {
            if (this.firstTierCountB <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountB);
            }

            if (this.itemStock5 <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.itemStock5);
            }

        } else if (this.level == 9) {
            if (this.firstTierCountB <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountB);
            }

            if (this.itemStock5 <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.itemStock5);
            }

        } else if (this.level == 10) {
            if (this.itemStock7 <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.itemStock7);
            }

        } else if (this.level == 14) {
            if (this.firstTierCountA <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountA);
            }

            if (this.firstTierCountB <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.firstTierCountB);
            }

            if (this.itemStock5 <= 0) {
                this.extraLabelC.setText("√");
            } else {
                this.extraLabelC.setText("" + this.itemStock5);
            }

        } else if (this.level == 15) {
            if (this.itemStock5 <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.itemStock5);
            }

            if (this.blueCount <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.blueCount);
            }

            if (this.greenCount <= 0) {
                this.extraLabelC.setText("√");
            } else {
                this.extraLabelC.setText("" + this.greenCount);
            }

        } else if (this.level == 16) {
            if (this.greenCount <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.greenCount);
            }

            if (this.itemStock1 <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.itemStock1);
            }

            if (this.firstTierCountA <= 0) {
                this.extraLabelC.setText("√");
            } else {
                this.extraLabelC.setText("" + this.firstTierCountA);
            }

        } else if (this.level == 17) {
            if (this.firstTierCountA <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountA);
            }

            if (this.blueCount <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.blueCount);
            }

            if (this.greenCount <= 0) {
                this.extraLabelC.setText("√");
            } else {
                this.extraLabelC.setText("" + this.greenCount);
            }

        } else if (this.level != 18 && this.level != 19) {
            if (this.level == 20) {
                if (this.itemStock7 <= 0) {
                    this.extraLabelA.setText("√");
                } else {
                    this.extraLabelA.setText("" + this.itemStock7);
                }

                if (this.itemStock5 <= 0) {
                    this.extraLabelB.setText("√");
                } else {
                    this.extraLabelB.setText("" + this.itemStock5);
                }

            } else if (this.level == 29) {
                if (this.firstTierCountB <= 0) {
                    this.extraLabelA.setText("√");
                } else {
                    this.extraLabelA.setText("" + this.firstTierCountB);
                }

                if (this.itemStock5 <= 0) {
                    this.extraLabelB.setText("√");
                } else {
                    this.extraLabelB.setText("" + this.itemStock5);
                }

            } else if (this.level == 30) {
                if (this.itemStock7 <= 0) {
                    this.extraLabelA.setText("√");
                } else {
                    this.extraLabelA.setText("" + this.itemStock7);
                }

                if (this.itemStock5 <= 0) {
                    this.extraLabelB.setText("√");
                } else {
                    this.extraLabelB.setText("" + this.itemStock5);
                }

            } else if (this.level == 31) {
                if (this.firstTierCountA <= 0) {
                    this.extraLabelA.setText("√");
                } else {
                    this.extraLabelA.setText("" + this.firstTierCountA);
                }

                if (this.blueCount <= 0) {
                    this.extraLabelB.setText("√");
                } else {
                    this.extraLabelB.setText("" + this.blueCount);
                }

            } else if (this.level != 32 && this.level != 33) {
                if (this.level == 34) {
                    if (this.firstTierCountA <= 0) {
                        this.extraLabelA.setText("√");
                    } else {
                        this.extraLabelA.setText("" + this.firstTierCountA);
                    }

                    if (this.firstTierCountB <= 0) {
                        this.extraLabelB.setText("√");
                    } else {
                        this.extraLabelB.setText("" + this.firstTierCountB);
                    }

                    if (this.itemStock5 <= 0) {
                        this.extraLabelC.setText("√");
                    } else {
                        this.extraLabelC.setText("" + this.itemStock5);
                    }

                } else if (this.level == 35) {
                    if (this.itemStock5 <= 0) {
                        this.extraLabelA.setText("√");
                    } else {
                        this.extraLabelA.setText("" + this.itemStock5);
                    }

                    if (this.blueCount <= 0) {
                        this.extraLabelB.setText("√");
                    } else {
                        this.extraLabelB.setText("" + this.blueCount);
                    }

                    if (this.greenCount <= 0) {
                        this.extraLabelC.setText("√");
                    } else {
                        this.extraLabelC.setText("" + this.greenCount);
                    }

                } else if (this.level == 36) {
                    if (this.greenCount <= 0) {
                        this.extraLabelA.setText("√");
                    } else {
                        this.extraLabelA.setText("" + this.greenCount);
                    }

                    if (this.itemStock1 <= 0) {
                        this.extraLabelB.setText("√");
                    } else {
                        this.extraLabelB.setText("" + this.itemStock1);
                    }

                    if (this.firstTierCountA <= 0) {
                        this.extraLabelC.setText("√");
                    } else {
                        this.extraLabelC.setText("" + this.firstTierCountA);
                    }

                } else if (this.level == 45) {
                    if (this.firstTierCountB <= 0) {
                        this.extraLabelA.setText("√");
                    } else {
                        this.extraLabelA.setText("" + this.firstTierCountB);
                    }

                    if (this.itemStock5 <= 0) {
                        this.extraLabelB.setText("√");
                    } else {
                        this.extraLabelB.setText("" + this.itemStock5);
                    }

                    if (this.itemStock1 <= 0) {
                        this.extraLabelC.setText("√");
                    } else {
                        this.extraLabelC.setText("" + this.itemStock1);
                    }

                } else if (this.level == 46 || this.level == 47) {
                    if (this.firstTierCountA <= 0) {
                        this.extraLabelA.setText("√");
                    } else {
                        this.extraLabelA.setText("" + this.firstTierCountA);
                    }

                    if (this.blueCount <= 0) {
                        this.extraLabelB.setText("√");
                    } else {
                        this.extraLabelB.setText("" + this.blueCount);
                    }

                    if (this.greenCount <= 0) {
                        this.extraLabelC.setText("√");
                    } else {
                        this.extraLabelC.setText("" + this.greenCount);
                    }

                }

            } else {
                if (this.firstTierCountA <= 0) {
                    this.extraLabelA.setText("√");
                } else {
                    this.extraLabelA.setText("" + this.firstTierCountA);
                }

                if (this.blueCount <= 0) {
                    this.extraLabelB.setText("√");
                } else {
                    this.extraLabelB.setText("" + this.blueCount);
                }

                if (this.greenCount <= 0) {
                    this.extraLabelC.setText("√");
                } else {
                    this.extraLabelC.setText("" + this.greenCount);
                }

            }
        } else {
            if (this.firstTierCountB <= 0) {
                this.extraLabelA.setText("√");
            } else {
                this.extraLabelA.setText("" + this.firstTierCountB);
            }

            if (this.itemStock5 <= 0) {
                this.extraLabelB.setText("√");
            } else {
                this.extraLabelB.setText("" + this.itemStock5);
            }

            if (this.itemStock1 <= 0) {
                this.extraLabelC.setText("√");
            } else {
                this.extraLabelC.setText("" + this.itemStock1);
            }

        }
    }

    // Keeps the five best distances in the preferences, sorted from highest to lowest.
    private void saveDistanceRecord() {
        // Holds the stored values only when all five slots are filled and none equals peakHeight.
        // Only then are they sorted and written back.
        int[] records = new int[5];

        int slot;
        for(slot = 0; slot < 5; ++slot) {
            int stored = GameMain.instance.getPrefs().getInt("distance" + slot, 0);
            // A stored 0 counts as an empty slot, so peakHeight goes into the first empty slot.
            // Slots filled this way are not reordered until all five are taken. A value equal to
            // peakHeight is rewritten unchanged and stops the scan, so duplicates are never added.
            if (stored == 0 || stored == this.peakHeight) {
                GameMain.instance.getPrefs().edit().putInt("distance" + slot, this.peakHeight).commit();
                break;
            }

            records[slot] = stored;
            // All five slots hold other distances. Sort them and then decide whether peakHeight
            // displaces the smallest.
            if (slot == 4) {
                int i;
                for(i = 0; i < 5; ++i) {
                    int j;
                    // This is a descending exchange sort. Comparing records[i] with every later
                    // entry leaves the largest remaining value at i, for example {3, 9, 5, 1, 7}
                    // becomes {9, 7, 5, 3, 1}.
                    for(j = i; j < 4; ++j) {
                        if (records[i] < records[j + 1]) {
                            int tmp = records[i];
                            records[i] = records[j + 1];
                            records[j + 1] = tmp;
                        }
                    }

                    // Slot i is final after its inner pass, so it can be written before the later
                    // slots are sorted.
                    GameMain.instance.getPrefs().edit().putInt("distance" + i, records[i]).commit();
                }

                // records[4] is the smallest after the sort. A new distance only replaces it when
                // it is strictly larger, and it is not re-sorted into higher slots.
                if (this.peakHeight > records[4]) {
                    GameMain.instance.getPrefs().edit().putInt("distance4", this.peakHeight).commit();
                }
            }
        }

    }

    /**
     * Persists the running coin total, including rewards added by completeLevel and addCoins.
     */
    public final void saveCoins() {
        GameMain.instance.getPrefs().edit().putInt("coin", this.coinCount).commit();
    }

    /**
     * Each count is committed on its own. A failure partway through can leave some stocks saved
     * and others not.
     */
    public final void saveItems() {
        GameMain.instance.getPrefs().edit().putInt("jiangluos", this.itemCountB).commit();
        GameMain.instance.getPrefs().edit().putInt("dunpai", this.shieldCount).commit();
        GameMain.instance.getPrefs().edit().putInt("xjin", this.gemCount).commit();
        GameMain.instance.getPrefs().edit().putInt("huojian", this.arrowCount).commit();
        GameMain.instance.getPrefs().edit().putInt("quanping", this.bombCount).commit();
    }

    /**
     * Sets flagF once the current level's goal is met, and only after tutorialDone. Distance goals
     * use ==, so they fire only when the exact value is passed in, not when it is overshot.
     * Counter goals are met once every listed counter is zero or below. Levels with no rule here
     * never set flagF.
     */
    private void checkClearCondition(int distance) {
        if (this.tutorialDone) {
            if (this.level == 1 && distance == 30) {
                this.flagF = true;
            } else if (this.level == 2 && distance == 60) {
                this.flagF = true;
            } else if (this.level == 3 && distance == 80) {
                this.flagF = true;
            } else if (this.level == 4 && this.firstTierCountB <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 5 && this.itemStock5 <= 0 && this.blueCount <= 0) {
                this.flagF = true;
            } else if (this.level == 6 && this.greenCount <= 0 && this.itemStock1 <= 0) {
                this.flagF = true;
            } else if (this.level == 7 && this.blueCount <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 8 && this.firstTierCountB <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 9 && this.firstTierCountB <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 10 && this.itemStock7 <= 0) {
                this.flagF = true;
            } else if (this.level == 11 && distance == 300) {
                this.flagF = true;
            } else if (this.level == 12 && distance == 400) {
                this.flagF = true;
            } else if (this.level == 13 && distance == 500) {
                this.flagF = true;
            } else if (this.level == 14 && this.firstTierCountB <= 0 && this.firstTierCountA <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 15 && this.greenCount <= 0 && this.blueCount <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 16 && this.greenCount <= 0 && this.itemStock1 <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 17 && this.blueCount <= 0 && this.greenCount <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 18 && this.blueCount <= 0 && this.greenCount <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 19 && this.blueCount <= 0 && this.greenCount <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 20 && this.itemStock5 <= 0 && this.itemStock7 <= 0) {
                this.flagF = true;
            } else if (this.level == 21 && distance == 500) {
                this.flagF = true;
            } else if (this.level == 22 && distance == 550) {
                this.flagF = true;
            } else if (this.level == 23 && distance == 600) {
                this.flagF = true;
            } else if (this.level == 24 && distance == 650) {
                this.flagF = true;
            } else if (this.level == 25 && distance == 700) {
                this.flagF = true;
            } else if (this.level == 26 && distance == 750) {
                this.flagF = true;
            } else if (this.level == 27 && distance == 800) {
                this.flagF = true;
            } else if (this.level == 28 && distance == 850) {
                this.flagF = true;
            } else if (this.level == 29 && this.firstTierCountB <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 30 && this.itemStock7 <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 31 && this.firstTierCountA <= 0 && this.blueCount <= 0) {
                this.flagF = true;
            } else if (this.level == 32 && this.firstTierCountA <= 0 && this.blueCount <= 0 && this.greenCount <= 0) {
                this.flagF = true;
            } else if (this.level == 33 && this.firstTierCountA <= 0 && this.blueCount <= 0 && this.greenCount <= 0) {
                this.flagF = true;
            } else if (this.level == 34 && this.firstTierCountA <= 0 && this.firstTierCountB <= 0 && this.itemStock5 <= 0) {
                this.flagF = true;
            } else if (this.level == 35 && this.itemStock5 <= 0 && this.blueCount <= 0 && this.greenCount <= 0) {
                this.flagF = true;
            } else if (this.level == 36 && this.greenCount <= 0 && this.itemStock1 <= 0 && this.firstTierCountA <= 0) {
                this.flagF = true;
            } else if (this.level == 37 && distance == 900) {
                this.flagF = true;
            } else if (this.level == 38 && distance == 950) {
                this.flagF = true;
            } else if (this.level == 39 && distance == 1000) {
                this.flagF = true;
            } else if (this.level == 40 && distance == 1050) {
                this.flagF = true;
            } else if (this.level == 41 && distance == 1100) {
                this.flagF = true;
            } else if (this.level == 42 && distance == 1150) {
                this.flagF = true;
            } else if (this.level == 43 && distance == 1200) {
                this.flagF = true;
            } else if (this.level == 44 && distance == 1250) {
                this.flagF = true;
            } else if (this.level == 45 && this.firstTierCountB <= 0 && this.itemStock5 <= 0 && this.itemStock1 <= 0) {
                this.flagF = true;
            } else if (this.level == 46 && this.firstTierCountA <= 0 && this.blueCount <= 0 && this.greenCount <= 0) {
                this.flagF = true;
            } else if (this.level == 47 && this.firstTierCountA <= 0 && this.blueCount <= 0 && this.greenCount <= 0) {
                this.flagF = true;
            } else if (this.level == 48 && distance == 1400) {
                this.flagF = true;
            } else if (this.level == 49 && distance == 1600) {
                this.flagF = true;
            } else if (this.level == 50 && distance == 1800) {
                this.flagF = true;
            } else if (this.level == 51 && distance == 1900) {
                this.flagF = true;
            } else if (this.level == 52 && distance == 2000) {
                this.flagF = true;
            } else if (this.level == 53 && distance == 2200) {
                this.flagF = true;
            }
        }

    }

    /**
     * Coins and items are saved before the level is marked cleared and advanced. The screen swap
     * below then builds a fresh GameScreen with the saved values.
     */
    public final void completeLevel(int reward) {
        this.coinCount += reward;
        this.coinLabel.setText(Integer.toString(this.coinCount));
        this.saveCoins();
        this.saveItems();
        // The current level index is used, so catLevels must be larger than the highest level
        // index passed in.
        GameMain.instance.catLevels[this.level] = true;
        ++this.level;
        // With a positive reward the screen stays and only endFlag is raised, so leaving is
        // handled elsewhere. A reward of zero or less moves straight to the next level.
        if (reward > 0) {
            this.endFlag = true;
        } else {
            this.game.setScreen(new GameScreen(this.game, this.level));
        }

    }

    /**
     * Updates only memory and the label. The total is not persisted until saveCoins is called.
     */
    public final void addCoins(int amount) {
        this.coinCount += amount;
        this.coinLabel.setText(Integer.toString(this.coinCount));
    }

    /**
     * Routes touch input to this screen's stage and replaces any previous processor.
     */
    public final void enableInput() {
        Gdx.input.setInputProcessor(this.stage);
    }

    /**
     * Opens the lowest level index not yet marked cleared, saving coins and items first. If every
     * level is cleared, nothing happens and the current screen stays.
     */
    public final void goToFirstUnclearedLevel() {
        for(int i = 0; i < GameMain.instance.catLevels.length; ++i) {
            if (!GameMain.instance.catLevels[i]) {
                this.saveCoins();
                this.saveItems();
                this.game.setScreen(new GameScreen(this.game, i));
                break;
            }
        }

    }

    /**
     * The caller's counts replace the screen's own before the chosen item is consumed. The passed
     * values must therefore be the current stock, or the decrement would apply to stale numbers.
     * Items 1 to 4 each use up one unit and start their effect. Item 5 only calls finishStroke,
     * and bombCount is shown as passed, without a decrement. No count is checked for being above
     * zero, so a stock of 0 becomes -1. Other item numbers change only the counts and labels.
     */
    public final void applyItem(int item, int arrowCount, int itemCountB, int shieldCount, int gemCount, int bombCount) {
        this.arrowCount = arrowCount;
        this.itemCountB = itemCountB;
        this.shieldCount = shieldCount;
        this.gemCount = gemCount;
        this.bombCount = bombCount;
        if (item == 1) {
            --this.arrowCount;
            this.arrowUsed = true;
            // A timed-effect reset comes before the arrow effect, so the arrow does not stack with
            // effects already running.
            this.clearTimedEffects();
            this.game.playSound(10001);
        } else if (item == 2) {
            --this.itemCountB;
            this.lowGravity = true;
            this.game.playSound(10020);
        } else if (item == 3) {
            --this.shieldCount;
            this.boosting = true;
            this.game.playSound(10019);
        } else if (item == 4) {
            --this.gemCount;
            // Unlike the other items, this one plays no sound.
            this.fadingOut = true;
        } else if (item == 5) {
            this.stage.finishStroke();
            this.game.playSound(10021);
        }

        // All five labels are refreshed whichever item was used, because every count may have been
        // replaced from the arguments.
        this.arrowLabel.setText(Integer.toString(this.arrowCount));
        this.hudLabel2.setText(Integer.toString(this.itemCountB));
        this.hudLabel3.setText(Integer.toString(this.shieldCount));
        this.goldLabel.setText(Integer.toString(this.gemCount));
        this.bombLabel.setText(Integer.toString(this.bombCount));
    }

    /**
     * Starts an effect from a text code, ignoring letter case. Unlike applyItem, no stock is used
     * up and no label changes. Unknown codes do nothing, and a null code throws a
     * NullPointerException.
     */
    private void activateCode(String code) {
        if (code.equalsIgnoreCase("001")) {
            this.fadingOut = true;
        } else if (code.equalsIgnoreCase("002")) {
            this.arrowUsed = true;
            this.clearTimedEffects();
            this.game.playSound(10001);
        } else if (code.equalsIgnoreCase("003")) {
            // Code "003" sets boosting like item 3 but plays sound 10001 instead of 10019.
            this.boosting = true;
            this.game.playSound(10001);
        } else if (code.equalsIgnoreCase("004")) {
            this.lowGravity = true;
        }

    }
}
