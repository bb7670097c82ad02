// Stand-in economy behind the stand-in Vault: bank accounts by player name, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

public class Bank implements Economy {
	private final Map<String, Double> accounts = new HashMap<>();

	public boolean hasAccount(String player) {
		return accounts.containsKey(player);
	}

	public double getBalance(String player) {
		return accounts.getOrDefault(player, 0.0);
	}

	/** Adds the amount, a negative one takes it; an account is opened when there is none. */
	public void depositPlayer(String player, double amount) {
		accounts.merge(player, amount, Double::sum);
	}
}
