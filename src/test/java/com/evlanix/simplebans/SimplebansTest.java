/*
 * Each test builds a fresh stub server that loads the plug-in, then feeds it console lines through
 * Console.handle and checks the printed text. A line is a join, quit, hit or shoot, or a command
 * typed by a named player, or by the console when it starts with a slash. The ban list lives on
 * the server, so a ban is checked by trying to join again.
 */
package com.evlanix.simplebans;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Commands.BanSwordCommand;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** Loads the plug-in through plugin.yml as the console does, and plays console lines at it. */
class SimplebansTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void load() throws Exception {
		// bsToggled is static and outlives each test's server, so without this reset a test that
		// left the mode on would make hits in the next test ban.
		BanSwordCommand.bsToggled = false;
		// Output is flushed into out on each line so run can read it back; creating the Server
		// also points Bukkit.server at it, which getOfflinePlayer needs.
		server = new Server(new PrintStream(out, true));
		server.load();
	}

	/** What the lines printed. */
	private String run(String... lines) throws Exception {
		// Clearing the buffer first makes the result hold only what these lines print.
		out.reset();
		for (String line : lines) {
			Console.handle(server, line);
		}
		return out.toString();
	}

	private boolean banned(String name) throws Exception {
		// A banned name is refused with "<name> is banned and cannot join"; any other name joins
		// and stays online.
		return run("join " + name).contains(name + " is banned");
	}

	@Test
	void banswordTogglesTheModeForPermittedPlayersOnly() throws Exception {
		// Words after a name are granted permissions, so alice holds bansword.bansword and bob
		// holds none.
		run("join alice bansword.bansword", "join bob");
		assertTrue(run("alice /bansword").contains("BanSword has been enabled!"));
		assertTrue(BanSwordCommand.bsToggled);
		assertTrue(run("alice /bansword").contains("Bansword has been disabled!"));
		assertFalse(BanSwordCommand.bsToggled);
		assertTrue(run("bob /bansword").contains("You do not have permission"));
		// A bare slash line comes from the console, which is not a player.
		assertTrue(run("/bansword").contains("You must be a player"));
		assertFalse(BanSwordCommand.bsToggled);
	}

	@Test
	void bansmiteBansOnlineAndOfflinePlayers() throws Exception {
		// carol joins and then quits, so she has played before but is offline, which takes
		// /bansmite down its offline path.
		run("join bob", "join carol", "quit carol");
		String online = run("/bansmite bob");
		assertTrue(online.contains("[kick bob] [SimpleBans] BanSword has Spoken!"));
		assertTrue(online.contains("[broadcast] [SimpleBans] Player: bob has been BANNED"));
		String offline = run("/bansmite carol");
		assertTrue(offline.contains("Player carol has been Successfully Banned!"));
		// The usage line is printed only when a command returns false, so its absence shows both
		// calls returned true.
		assertFalse((online + offline).contains("/bansmite <User>"));
		assertTrue(banned("bob"));
		assertTrue(banned("carol"));
		// dave never joined, so hasPlayedBefore is false for him.
		assertTrue(run("/bansmite dave").contains("Player never Played!"));
		assertTrue(run("/bansmite").contains("Please specify player"));
	}

	@Test
	void unbanLetsPlayersJoinAgainAndNeedsItsPermission() throws Exception {
		run("join bob", "/bansmite bob");
		String reply = run("/unban bob");
		assertTrue(reply.contains("Successfully unbanned Player!"));
		assertFalse(reply.contains("/unban <User>"));
		assertFalse(banned("bob"));
		assertTrue(run("/unban bob").contains("[broadcast] [SimpleBans] Player: bob has been unbanned"));
		// carol is op but holds no granted permission, so the denial shows op alone is not enough.
		run("join carol op");
		assertTrue(run("carol /unban bob").contains("Permission Denied!"));
	}

	@Test
	void banswordhelpListsTheCommandsToPermittedSendersOnly() throws Exception {
		String help = run("/banswordhelp");
		assertTrue(help.contains("/bansword - ") && help.contains("/unban <User> - ") && help.contains("/bansmite <User> - "));
		run("join bob");
		assertTrue(run("bob /banswordhelp").contains("Permission Denied!"));
	}

	@Test
	void everySwordBansWhileTheModeIsOn() throws Exception {
		run("join alice bansword.bansword", "alice /bansword");
		// The stub Material holds only the five swords, so this tries each sword once.
		for (Material sword : Material.values()) {
			run("join bob");
			assertTrue(run("hit alice bob " + sword).contains("[kick bob] The Bansword has spoken"), sword.name());
			assertTrue(banned("bob"), sword.name());
			// Unbanning lets bob join again at the start of the next pass.
			run("/unban bob");
		}
	}

	@Test
	void hitsThatMustNotBan() throws Exception {
		// This first hit lands before alice turns the mode on.
		run("join alice bansword.bansword", "join bob", "join carol", "hit alice bob DIAMOND_SWORD");
		// With the mode on: an empty hand, a victim that is not a player, and a hitter without the
		// permission.
		run("alice /bansword", "hit alice bob hand", "hit alice mob IRON_SWORD", "hit carol bob IRON_SWORD");
		// Built by hand because no console line makes a cancelled event; callEvent skips handlers
		// marked ignoreCancelled.
		EntityDamageByEntityEvent cancelled = new EntityDamageByEntityEvent(server.getPlayerExact("alice"), server.getPlayerExact("bob"));
		cancelled.setCancelled(true);
		server.getPluginManager().callEvent(cancelled);
		assertFalse(banned("bob"));
	}

	@Test
	void arrowsBanOnlyWhenThePlayerWhoShotThemMay() throws Exception {
		run("join alice bansword.bansword", "join bob", "join carol", "alice /bansword");
		// carol lacks the permission and mob is not a player, so neither shot kicks anyone.
		assertFalse(run("shoot carol alice", "shoot alice mob").contains("kick"));
		assertTrue(run("shoot alice bob").contains("[kick bob] The Bansword has spoken"));
		assertTrue(banned("bob"));
	}
}
