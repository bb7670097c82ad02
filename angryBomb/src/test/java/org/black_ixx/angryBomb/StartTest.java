/*
 * Starts the plugin in a temporary folder and checks its start-up: the defaults it writes to
 * config.yml, its stop line, and when the economy setting lets it run without Vault.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@Test
	void startWritesEveryDefaultKeepsSetValuesAndStopPrintsItsLine(@TempDir Path dir) throws Exception {
		// MaxSize is preset to 30 so the check below shows a value already in the file is kept
		// while the missing defaults are added.
		Game game = new Game(dir, true, "AngryBomb:\n  MaxSize: 30\n");
		assertTrue(game.started.contains("[AngryBomb] v1.7.0 is enabled"));
		assertTrue(game.config().startsWith("# List of all bombs and configurable things\n"));
		// Pairs of key and expected value; the loop steps by two and uses the key as the failure
		// message.
		Object[] defaults = { "ExplodeMessage", 1, "Re-Usable", true, "MaxSize", 30, "Economy.Enabled", true,
				"Economy.NotEnoughMoney", "You do not have enough money", "Economy.Failed", "Action failed",
				"Economy.SizeIsCreatePrize", true, "Economy.CreatePrize", 50, "Economy.CreatePrizeMultiplier", 1,
				"Economy.SizeIsExplodePrize", true, "Economy.ExplodePrize", 50, "Economy.ExplodePrizeMultiplier", 2,
				"NoLandDamage", false };
		for (int i = 0; i < defaults.length; i += 2) {
			assertEquals(defaults[i + 1], game.saved("AngryBomb." + defaults[i]), (String) defaults[i]);
		}
		assertTrue(game.run("stop").contains("[AngyBomb] v1.7.0 is disabled"));
	}

	@Test
	void withoutVaultOrAnEconomyInItTheEconomyDisablesThePlugin(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, false, null);
		assertTrue(game.started.contains("Vault not found"));
		// With the plugin disabled the server no longer knows the ab command.
		assertTrue(game.run("join bob", "op bob", "bob /ab list").contains("[bob] Unknown command: ab"));
		// economy is static and outlives the first game, so it is reset before the second load.
		AngryBomb.economy = null;
		Server server = new Server(dir.resolve("bare").toFile());
		JavaPlugin vault = new JavaPlugin();
		// A Vault plugin is registered that offers no economy, after which AngryBomb must not be
		// left registered.
		vault.init(server, Map.of("name", "Vault", "version", "without an economy"));
		server.getPluginManager().enablePlugin(vault);
		server.loadPlugins(List.of());
		assertNull(server.getPluginManager().getPlugin("AngryBomb"));
	}

	@Test
	void withTheEconomyOffItNeedsNoVaultAndChargesNothing(@TempDir Path dir) throws Exception {
		Game game = new Game(dir, false, Game.NO_ECONOMY);
		assertTrue(game.started.contains("[AngryBomb] v1.7.0 is enabled"));
		// No balances are set for nobank, yet create and explode both succeed.
		String out = game.run("join nobank", "op nobank", "nobank /ab create a 5", "nobank /ab explode a");
		assertTrue(out.contains("[nobank] [AngryBomb] Successfully created the bomb a"), out);
		assertTrue(out.contains("[nobank] [AngryBomb] Booom!!!!  a exploded"), out);
	}
}
