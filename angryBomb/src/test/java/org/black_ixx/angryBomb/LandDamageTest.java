/*
 * Checks that NoLandDamage stops the plugin's own explosions from breaking blocks while a console
 * boom still breaks them.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LandDamageTest {
	/**
	 * (?s) lets .* cross line breaks so the whole output can match, and [1-9][0-9]* rules out a
	 * count of 0.
	 */
	private static final String SOME_BLOCKS = "(?s).*destroyed [1-9][0-9]* blocks.*";

	@Test
	void withNoLandDamageOnlyThePluginsOwnExplosionsSpareTheBlocks(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY + "  NoLandDamage: true\n");
		String out = game.run("join bob", "op bob", "bob /ab create a 3", "bob /ab explode a");
		assertTrue(out.contains("with power 3.0 destroyed 0 blocks"), out);
		assertTrue(game.run("boom 0 64 0 3").matches(SOME_BLOCKS));
	}

	@Test
	void withLandDamageThePluginsExplosionsDestroyBlocks(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		assertTrue(game.run("join bob", "op bob", "bob /ab create a 3", "bob /ab explode a").matches(SOME_BLOCKS));
	}
}
