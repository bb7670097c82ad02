// Stand-in for Vault's Economy: bank accounts by player name.
package net.milkbowl.vault.economy;

public interface Economy {
	boolean hasAccount(String player);

	double getBalance(String player);

	void depositPlayer(String player, double amount);
}
