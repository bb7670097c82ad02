/*
 * Checks binding a bomb to a held item type: the bind command, the right-click that then sets the
 * bomb off, the clicks that do nothing, and the binding's loss when the player leaves. Each test
 * drives a Game through scripted lines and reads back the text it prints.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BindTest {
	/**
	 * Shared setup: an op holding a stick binds the sizeless bomb a, so later clicks have a
	 * binding to trigger.
	 */
	private static Game bound(Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		game.run("join bob", "op bob", "bob /ab create a", "hold bob stick", "bob /ab bind a");
		return game;
	}

	@Test
	void bindBindsTheItemTypeInHandToTheBomb(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		String out = game.run("join bob", "op bob", "bob /ab create a", "hold bob stick", "bob /ab bind a");
		// STICK is the type name of the held material, which the command prints once it is bound.
		assertTrue(out.contains("[bob] [AngryBomb] You succesfully bound a to STICK"), out);
	}

	@Test
	void anEmptyHandOrAnUnknownBombIsRefused(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		// The first bind runs before anything is held, so it hits the empty-hand refusal. zz was
		// never created, so it has no World key.
		String out = game.run("join bob", "op bob", "bob /ab create a", "bob /ab bind a", "hold bob stick",
				"bob /ab bind zz");
		assertTrue(out.contains("[bob] [AngryBomb] You have to have an item in your hand"), out);
		assertTrue(out.contains("[bob] [AngryBomb] The bomb zz does not exist"), out);
	}

	@Test
	void rightClickingAirWithTheBoundItemExplodesTheBomb(@TempDir Path dir) throws Exception {
		Game game = bound(dir);
		String out = game.run("click bob RIGHT_CLICK_AIR");
		// Bomb a has no Size key, so the explosion uses the fixed power 10.
		assertTrue(out.contains("with power 10.0"), out);
		assertTrue(out.contains("[bob] [AngryBomb] Booom!!!!  a exploded"), out);
	}

	@Test
	void anotherActionAnotherItemOrNoUseBindPermissionDoesNothing(@TempDir Path dir) throws Exception {
		Game game = bound(dir);
		assertEquals("", game.run("click bob LEFT_CLICK_AIR", "click bob RIGHT_CLICK_BLOCK"));
		game.run("hold bob bone");
		assertEquals("", game.run("click bob RIGHT_CLICK_AIR"));
		// al has only the bind and explode permissions, unlike the op bob, and the click is
		// expected to print nothing.
		game.run("join al", "perm al AngryBomb.bind", "perm al AngryBomb.explode", "hold al stick", "al /ab bind a");
		assertEquals("", game.run("click al RIGHT_CLICK_AIR"));
	}

	@Test
	void theBindingIsDroppedOnQuitAndOnKick(@TempDir Path dir) throws Exception {
		Game game = bound(dir);
		// After each quit or kick, bob rejoins with the same stick and the click must print
		// nothing. Binding again restores the state for the next round.
		for (String leave : new String[] { "quit", "kick" }) {
			game.run(leave + " bob", "join bob", "op bob", "hold bob stick");
			assertEquals("", game.run("click bob RIGHT_CLICK_AIR"), leave);
			game.run("bob /ab bind a");
		}
	}
}
