/*
 * Checks the /ab dispatch that comes before any bomb work: the bare command, the console, wrong
 * argument counts and missing permissions.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
	@Test
	void abAloneSendsTheSubcommandsThenTheUsage(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		game.run("join bob", "op bob");
		// The plugin's own line comes first. The second is the usage text that Bukkit prints
		// because the bare command returns false.
		assertEquals("[bob] [AngryBomb] /ab <create/explode/bind/list/remove>\n"
				+ "[bob] /ab <create/explode/bind/remove/list> [name] [size]\n", game.run("bob /ab"));
	}

	@Test
	void theConsoleIsRefused(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		// The console refusal goes to standard output, so it carries no player prefix.
		assertEquals("[AngryBomb] You can't use this with the console\n", game.run("/ab list"));
	}

	@Test
	void aSubcommandWithTheWrongNumberOfArgumentsGetsItsForm(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		String out = game.run("join bob", "op bob", "bob /ab create", "bob /ab explode", "bob /ab bind a b",
				"bob /ab remove");
		for (String form : new String[] { "create <name> [size]", "explode <name>", "bind <name>", "remove <name>" }) {
			// Each form is the usage line that its subcommand sends when the argument count does
			// not match.
			assertTrue(out.contains("[bob] [AngryBomb] /ab " + form + "\n"), form);
		}
	}

	@Test
	void eachSubcommandNeedsItsPermission(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, true, Game.NO_ECONOMY);
		game.run("join bob");
		// bob joined without op or permissions, so every subcommand stops at its permission check.
		for (String command : new String[] { "create a", "explode a", "bind a", "remove a", "list" }) {
			assertEquals("[bob] [AngryBomb] You don't have Permissions for that\n", game.run("bob /ab " + command), command);
		}
	}
}
