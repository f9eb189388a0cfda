package com.ixletec.miaoxiren;

import com.badlogic.gdx.InputProcessor;

/**
 * The screen's input that a dialog hands input back to when it closes.
 */
public interface ParentScreen extends InputProcessor {
}
