/*
 * Checks /ab create with and without a size: what it charges, what it stores in the config and
 * which inputs it refuses. The tests that pass null expect the default create price of 50 and
 * multiplier of 1.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateTest {
	@Test
	void createChargesThePriceAndStoresThePlaceAndTheName(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, null);
		game.run("join bob", "op bob", "money bob 50", "tp bob 1.5 70 -3");
		// Plain create costs 1 * 50 = 50, so a balance of exactly 50 is enough and drops to 0.
		String out = game.run("bob /ab create a", "money bob");
		assertTrue(out.contains("[bob] [AngryBomb] Successfully created the bomb a"), out);
		assertTrue(out.contains("bob has 0.0"), out);
		// The stored coordinates are the player's position after the tp, kept as doubles.
		assertEquals(1.5, game.saved("bombs.a.X"));
		assertEquals(70.0, game.saved("bombs.a.Y"));
		assertEquals(-3.0, game.saved("bombs.a.Z"));
		assertEquals("world", game.saved("bombs.a.World"));
		assertEquals("List of bombs: a", game.saved("ListOfBombs"));
	}

	@Test
	void createWithASizeUpToMaxSizeChargesForTheSizeAndStoresItAndOverItChargesNothing(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, null);
		// Size 26 is over the MaxSize of 25, so it is refused with no charge. Size 25 costs (50 +
		// 25) * 1 = 75, so a balance of 76 leaves 1.
		String out = game.run("join bob", "op bob", "money bob 76", "bob /ab create c 26", "bob /ab create b 25", "money bob");
		assertTrue(out.contains("[bob] [AngryBomb] The size 26 is to big !!!"), out);
		assertTrue(out.contains("[bob] [AngryBomb] Successfully created the bomb b"), out);
		assertTrue(out.contains("bob has 1.0"), out);
		assertEquals(25, game.saved("bombs.b.Size"));
	}

	@Test
	void noAccountOrTooLittleMoneyStoresAndChargesNothing(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, null);
		// bob has no account yet, so the create fails before any balance check.
		String out = game.run("join bob", "op bob", "bob /ab create a");
		assertTrue(out.contains("[bob] [AngryBomb] Action failed"), out);
		// Size 5 costs (50 + 5) * 1 = 55, one more than the 54 held, so nothing is taken or
		// stored.
		out = game.run("money bob 54", "bob /ab create a 5", "money bob");
		assertTrue(out.contains("[bob] [AngryBomb] You do not have enough money"), out);
		assertTrue(out.contains("bob has 54.0"), out);
		assertNull(game.saved("bombs.a.World"));
		assertNull(game.saved("ListOfBombs"));
	}

	@Test
	void aFlatCreatePriceIgnoresTheSize(@TempDir Path dir) throws Exception {
		// With SizeIsCreatePrize off, size 20 costs just 50 * 1 = 50.
		Game game = new Game(dir, true, "AngryBomb:\n  Economy:\n    SizeIsCreatePrize: false\n");
		String out = game.run("join bob", "op bob", "money bob 50", "bob /ab create a 20", "money bob");
		assertTrue(out.contains("[bob] [AngryBomb] Successfully created the bomb a"), out);
		assertTrue(out.contains("bob has 0.0"), out);
	}

	@Test
	void aSizeThatIsNotAnIntegerNegativeOrOverMaxSizeIsRefused(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		// These three sizes fail in turn at parsing, at the negative check and at MaxSize, each
		// before anything is stored.
		String out = game.run("join bob", "op bob", "bob /ab create a x", "bob /ab create a -1", "bob /ab create a 26");
		assertTrue(out.contains("[bob] [AngryBomb] x is not an integer"), out);
		assertTrue(out.contains("[bob] [AngryBomb] The size -1 can not be negative !!!"), out);
		assertTrue(out.contains("[bob] [AngryBomb] The size 26 is to big !!!"), out);
		assertNull(game.saved("bombs.a.World"));
	}

	@Test
	void creatingANameAgainMovesTheBombWithoutListingItTwice(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		// On the second create the World key already exists, so it overwrites X and adds a Size
		// without appending a to the list again.
		game.run("join bob", "op bob", "bob /ab create a", "tp bob 7 64 0", "bob /ab create a 3");
		assertEquals(7.0, game.saved("bombs.a.X"));
		assertEquals("List of bombs: a", game.saved("ListOfBombs"));
	}

	@Test
	void aSizeNeedsTheChangeSizePermission(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		// The create permission alone passes the first check, but the three-argument form also
		// needs the changeSize permission.
		String out = game.run("join bob", "perm bob AngryBomb.create", "bob /ab create a 5");
		assertTrue(out.contains("[bob] [AngryBomb] You don't have Permissions to set the size of the bomb"), out);
		assertNull(game.saved("bombs.a.World"));
	}
}
