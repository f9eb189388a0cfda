package com.ixletec.miaoxiren;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric: builds GameMain as Android does, lets the main looper
 * run for -Dseconds (default 5) and prints the screen that is showing. Run it with
 * mvn -q test -Dtest=GameStart [-Dseconds=N]; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		Player player = new Player();
		// The property is parsed as a double, so fractions such as 0.5 work; a value that is not a
		// number fails the run.
		player.run(Double.parseDouble(System.getProperty("seconds", "5")));
		System.out.println("Showing: " + player.screen().getClass().getSimpleName()
				+ ", input to " + com.badlogic.gdx.Gdx.input.getInputProcessor().getClass().getSimpleName());
	}
}
