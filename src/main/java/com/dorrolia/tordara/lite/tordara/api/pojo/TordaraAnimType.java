package com.dorrolia.tordara.lite.tordara.api.pojo;

/**
 * The kinds of pet animation: keys of the frame lists and of the behaviours.
 */
public enum TordaraAnimType {
    ABSORPTION, CLIMB_LEFT, CLIMB_RIGHT, FALL, JUMP_DOWN_LEFT, JUMP_DOWN_RIGHT, JUMP_LEFT, JUMP_RIGHT,
    JUMP_TOP, LEFT_CLIMB_DOWN, LEFT_CLIMB_UP, RANDOM_ONE, RANDOM_TWO, RANDOM_THREE, RIGHT_CLIMB_DOWN,
    RIGHT_CLIMB_UP, SHOW, SICK, SIT, THROW, TOUCH, WALK_LEFT, WALK_RIGHT
}
