/*
 * Runs the explode subcommand through console lines, each test in a fresh temporary folder, and
 * checks the output for where and how hard the bomb blows, what it costs, who hears the Booom
 * line, and whether the bomb survives.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExplodeTest {
	/**
	 * Receivers are told apart by the "[name] " prefix put before this line.
	 */
	private static final String BOOM = "[AngryBomb] Booom!!!!  a exploded";

	@Test
	void explodeChargesForTheSizeAndTellsThePlayersInTheSendersWorld(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, null);
		game.run("join bob", "op bob", "join al", "join eve world_nether", "money bob 55", "tp bob 3 64 4", "bob /ab create a 5");
		// Bob moves to world_nether, where eve joined, away from al and the bomb's world, so the
		// sender's world and the bomb's world differ.
		String out = game.run("tp bob 0 64 0 world_nether", "money bob 110", "bob /ab explode a", "money bob");
		assertTrue(out.contains("[world] explosion at 3.0 64.0 4.0 with power 5.0"), out);
		// Ending at 0.0 from 110 shows the size-5 explode took the whole 110.
		assertTrue(out.contains("bob has 0.0"), out);
		assertTrue(out.contains("[bob] " + BOOM), out);
		assertTrue(out.contains("[eve] " + BOOM), out);
		// al joined without a world, like bob before his move, so the message follows the sender's
		// world rather than the bomb's.
		assertFalse(out.contains("[al] " + BOOM), out);
	}

	@Test
	void aBombWithoutSizeExplodesAndIsPricedAsSizeTen(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, null);
		String out = game.run("join bob", "op bob", "money bob 50", "bob /ab create a", "money bob 120",
				"bob /ab explode a", "money bob");
		assertTrue(out.contains("with power 10.0"), out);
		// A bomb without a size takes all of 120 to explode, against 110 for size 5.
		assertTrue(out.contains("bob has 0.0"), out);
	}

	@Test
	void aFlatExplodePriceIgnoresTheSize(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, "AngryBomb:\n  Economy:\n    SizeIsExplodePrize: false\n");
		String out = game.run("join bob", "op bob", "money bob 55", "bob /ab create a 5", "money bob 100",
				"bob /ab explode a", "money bob");
		assertTrue(out.contains("[bob] " + BOOM), out);
		// With SizeIsExplodePrize false the same size-5 bomb takes 100 instead of 110.
		assertTrue(out.contains("bob has 0.0"), out);
	}

	@Test
	void explodeMessageZeroTellsTheSenderAndTwoEveryoneOnline(@TempDir Path dir) throws Exception {
		for (int type : new int[] { 0, 2 }) {
			// A folder per type gives each game a freshly written config, and the two-space indent
			// puts ExplodeMessage under AngryBomb beside Economy.
			Game game = new Game(dir.resolve("" + type), true, Game.NO_ECONOMY + "  ExplodeMessage: " + type + "\n");
			String out = game.run("join bob", "op bob", "join al", "join eve world_nether", "bob /ab create a",
					"bob /ab explode a");
			assertTrue(out.contains("[bob] " + BOOM), out);
			assertTrue(out.contains("[al] " + BOOM) == (type == 2), out);
			assertTrue(out.contains("[eve] " + BOOM) == (type == 2), out);
		}
	}

	@Test
	void aBombThatIsNotReUsableIsGoneAfterExploding(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY + "  Re-Usable: false\n");
		String out = game.run("join bob", "op bob", "bob /ab create a", "bob /ab explode a", "bob /ab list",
				"bob /ab explode a");
		assertTrue(out.contains("[bob] " + BOOM), out);
		assertTrue(out.contains("[bob] [AngryBomb] No bombs are existing"), out);
		assertTrue(out.contains("[bob] [AngryBomb] The bomb a does not exist"), out);
	}
}
