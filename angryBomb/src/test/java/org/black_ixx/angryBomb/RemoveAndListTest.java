/*
 * Checks how remove edits the comma-separated ListOfBombs and clears a bomb's keys, reading
 * config.yml back from disk after each step, and what list prints with and without bombs.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RemoveAndListTest {
	@Test
	void removeDropsOnlyThatNameInAnyPlaceAndTheLastOneDropsTheList(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		game.run("join bob", "op bob", "bob /ab create a", "bob /ab create b 3", "bob /ab create c", "bob /ab create d");
		// b sits in the middle, so "a, b, c, d" must close up to "a, c, d".
		assertTrue(game.run("bob /ab remove b").contains("[bob] [AngryBomb] The bomb b was succesfully removed"));
		assertEquals("List of bombs: a, c, d", game.saved("ListOfBombs"));
		assertNull(game.saved("bombs.b.World"));
		assertNull(game.saved("bombs.b.Size"));
		// d is last and a is first, covering the other places a name can hold in the list.
		game.run("bob /ab remove d");
		assertEquals("List of bombs: a, c", game.saved("ListOfBombs"));
		game.run("bob /ab remove a");
		assertEquals("List of bombs: c", game.saved("ListOfBombs"));
		game.run("bob /ab remove c");
		// Removing the only name clears the key instead of leaving an empty list.
		assertNull(game.saved("ListOfBombs"));
		assertNull(game.saved("bombs.c.X"));
		assertTrue(game.run("bob /ab remove c").contains("[bob] [AngryBomb] The bomb c does not exist"));
		// x is a prefix of xy, so removing x must leave xy in the list.
		game.run("bob /ab create c", "bob /ab create x", "bob /ab create xy", "bob /ab remove x");
		assertEquals("List of bombs: c, xy", game.saved("ListOfBombs"));
	}

	@Test
	void listSendsTheBombsOrThatThereAreNone(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		String out = game.run("join bob", "op bob", "bob /ab list", "bob /ab create a", "bob /ab create b", "bob /ab list");
		assertTrue(out.contains("[bob] [AngryBomb] No bombs are existing"), out);
		assertTrue(out.contains("[bob] [AngryBomb] List of bombs: a, b"), out);
	}
}
