/*
 * Runs a scripted movement sequence for the player or a map object. The constructor reads the
 * target id and a repeat flag from the stream; execute picks the target from the scene's entities
 * and runActions plays each MoveCommand in order. Every step redraws the game and waits, so the
 * caller does not return until the whole route is walked. The static move helpers keep stepping
 * while a movement flag set by a begin call stays on.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class MoveEvent extends Event {
    private int id;
    private boolean repeat;
    /**
     * MoveCommand entries, run in list order.
     */
    private Vector actions;

    MoveEvent(Vector actions, DataInputStream stream) {
        eventType = 9;
        this.actions = actions;
        try {
            // Stream order: int target id, one discarded boolean, then the repeat flag.
            id = stream.readInt();
            stream.readBoolean();
            repeat = stream.readBoolean();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the scene entities in order for the first whose typeId matches; if that entity has
     * no graphic the search stops and nothing moves. The player branch sits inside the loop, so it
     * is taken only when the scene holds at least one entity.
     */
    final void execute() {
        int id = this.id;
        Vector actions = this.actions;
        int i = 0;
        
        // an id of -1 moves the player instead of a map object
        while (i < GameMain.game.scene.entities.size()) {
            EntityGroup event = (EntityGroup) GameMain.game.scene.entities.elementAt(i);
            if (id == -1) {
                runActions(GameMain.game.player, actions);
                return;
            }
            if (event.typeId != id) {
                i++;
                continue;
            }
            if (event.shape.graphic != null) {
                runActions(event.shape, actions);
                return;
            }
            break;
        }
    }

    /**
     * The target's cell in the occupancy grid is cleared first so it can move off it, and
     * setPosition is called with its final tile after the last command. Each command is followed
     * by a redraw and a pause of the target's moveDelay.
     */
    private void runActions(MapObject target, Vector moveList) {
        boolean repeat = this.repeat;
        target.tileMap.occupied[target.tileY][target.tileX] = 0;

        for (int i = 0; i < moveList.size(); i++) {
            MoveCommand move = (MoveCommand) moveList.elementAt(i);
            switch (move.command) {
                // For the direction commands, begin returns whether a step may start; when it
                // does, the matching helper steps until that movement ends.
                case 0:
                    if (target.beginMoveLeft(repeat)) {
                        moveLeft(target);
                    }
                    break;
                case 1:
                    if (target.beginMoveRight(repeat)) {
                        moveRight(target);
                    }
                    break;
                case 2:
                    if (target.beginMoveUp(repeat)) {
                        moveUp(target);
                    }
                    break;
                case 3:
                    if (target.beginMoveDown(repeat)) {
                        moveDown(target);
                    }
                    break;
                case 4:
                    // nextInt() % 10 lies in -9 to 9; only 0, 3, 6 and 9 match a direction in
                    // moveByDirection, so most draws leave the target still for this command.
                    moveByDirection(target, MapObject.random.nextInt() % 10);
                    break;
                case 5:
                    // step towards the player
                    if (target instanceof ShapeModel) {
                        // Horizontal distance is closed first; the vertical axis is used only once
                        // the columns match.
                        if (GameMain.game.player.tileX < target.tileX) {
                            if (target.beginMoveLeft(repeat)) {
                                moveLeft(target);
                            }
                        } else if (GameMain.game.player.tileX > target.tileX) {
                            if (target.beginMoveRight(repeat)) {
                                moveRight(target);
                            }
                        } else if (GameMain.game.player.tileY < target.tileY) {
                            if (target.beginMoveUp(repeat)) {
                                moveUp(target);
                            }
                        } else if (GameMain.game.player.tileY > target.tileY) {
                            if (target.beginMoveDown(repeat)) {
                                moveDown(target);
                            }
                        }
                    }
                    break;
                case 6:
                    // Only ShapeModel targets take this command.
                    if (target instanceof ShapeModel) {
                        if (GameMain.game.player.tileX >= target.tileX) {
                            if (target.beginMoveLeft(repeat)) {
                                moveLeft(target);
                            }
                        } else if (GameMain.game.player.tileX <= target.tileX) {
                            if (target.beginMoveRight(repeat)) {
                                moveRight(target);
                            }
                        } else if (GameMain.game.player.tileY >= target.tileY) {
                            if (target.beginMoveUp(repeat)) {
                                moveUp(target);
                            }
                        } else if (GameMain.game.player.tileY <= target.tileY) {
                            if (target.beginMoveDown(repeat)) {
                                moveDown(target);
                            }
                        }
                    }
                    break;
                case 7:
                    // keepFacing is held during the move so the target does not turn.
                    moveByDirection(target, target.facing);
                    break;
                case 8:
                    // Moves along the current facing without turning: 0 left, 3 right, 6 down, 9
                    // up; other values do nothing.
                    byte direction = target.facing;
                    MapObject mover = target;
                    boolean lock = this.repeat;
                    mover.keepFacing = true;
                    switch (direction) {
                        case 0:
                            if (mover.beginMoveLeft(lock)) {
                                moveLeft(mover);
                            }
                            break;
                        case 3:
                            if (mover.beginMoveRight(lock)) {
                                moveRight(mover);
                            }
                            break;
                        case 6:
                            if (mover.beginMoveDown(lock)) {
                                moveDown(mover);
                            }
                            break;
                        case 9:
                            if (mover.beginMoveUp(lock)) {
                                moveUp(mover);
                            }
                            break;
                    }
                    mover.keepFacing = false;
                    break;
                case 9:
                    // The last argument is true only when the player is the target.
                    if (id == -1) {
                        target.moveTo(move.x, move.y, true);
                    } else {
                        target.moveTo(move.x, move.y, false);
                    }
                    break;
                case 10:
                    try {
                        // Pauses for move.delay milliseconds; an interrupt only cuts the pause
                        // short.
                        Thread.sleep(move.delay);
                    } catch (Exception ignored) {
                    }
                    break;
                case 11:
                    target.faceLeft();
                    break;
                case 12:
                    target.faceRight();
                    break;
                case 13:
                    target.faceUp();
                    break;
                case 14:
                    target.faceDown();
                    break;
                case 15:
                    // move.x carries the argument for the speed and image commands as well as the
                    // x coordinate of command 9.
                    target.setSpeed(move.x);
                    break;
                case 16:
                    target.setImage(move.x);
                    break;
            }
            GameMain.game.refresh();
            GameData.delay(target.moveDelay);
        }
        int offsetX = target.tileX;
        int offsetY = target.tileY;
        target.setPosition(offsetX, offsetY);
    }

    /**
     * Blocks until stepLeft clears movingLeft, redrawing after each step; the other three helpers
     * work the same way with their own flag.
     */
    static void moveLeft(MapObject target) {
        while (target.movingLeft) {
            target.stepLeft();
            GameMain.game.refresh();
        }
    }

    static void moveRight(MapObject target) {
        while (target.movingRight) {
            target.stepRight();
            GameMain.game.refresh();
        }
    }

    static void moveUp(MapObject target) {
        while (target.movingUp) {
            target.stepUp();
            GameMain.game.refresh();
        }
    }

    static void moveDown(MapObject target) {
        while (target.movingDown) {
            target.stepDown();
            GameMain.game.refresh();
        }
    }

    /**
     * Maps 0 to right, 3 to left, 6 to up and 9 to down, with keepFacing set for the move and
     * cleared afterwards; other values do nothing.
     */
    private void moveByDirection(MapObject target, int direction) {
        boolean lock = this.repeat;
        target.keepFacing = true;
        switch (direction) {
            case 0:
                if (target.beginMoveRight(lock)) {
                    moveRight(target);
                }
                break;
            case 3:
                if (target.beginMoveLeft(lock)) {
                    moveLeft(target);
                }
                break;
            case 6:
                if (target.beginMoveUp(lock)) {
                    moveUp(target);
                }
                break;
            case 9:
                if (target.beginMoveDown(lock)) {
                    moveDown(target);
                }
                break;
        }
        target.keepFacing = false;
    }
}
