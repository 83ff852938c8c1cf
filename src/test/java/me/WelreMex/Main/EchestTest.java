/*
 * Runs the plugin end to end on the stub Server, capturing everything printed to standard output
 * and checking its text. Each test appends its own join, chat, click and wait lines to a shared
 * setup. In that setup Ann chats /gui and Dan chats /settings, and the Server passes a click on
 * only while the clicker has a menu open.
 */
package me.WelreMex.Main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.Test;

public class EchestTest {

	static String run(String actions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Bob joins with no permissions, so tests use him for refused actions.
		new Server().run(new Scanner("join Ann Settings.use ServerMenue.Globalmute.wirte\njoin Bob\njoin Dan Settings.use\nchat Ann /gui\nchat Dan /settings\n" + actions));
		return out.toString("UTF-8");
	}

	@Test
	public void menu() throws Exception {
		String out = run("click Ann 10\nchat Bob /setup\n");
		assertTrue(out.contains("Ann sees §cServerMenue\n"));
		assertTrue(out.endsWith("\n  slot 17: IRON_BOOTS §cKickAll [§7Kick all Players]\n[to Bob] §cYou don't have permissions.\n"));
	}

	@Test
	public void whitelist() throws Exception {
		// Ann turns the whitelist on, so Cid's first join is refused and reported as not online.
		// Dan then turns it off, and Cid's second join and chat go through.
		assertTrue(run("click Ann 9\njoin Cid\nclick Dan 9\njoin Cid\nchat Cid hi\n").endsWith(
				"on!\nCid is not online\n[to Dan] §cYou turned the whitelist off!\n[broadcast] <Cid> hi\n"));
	}

	@Test
	public void globalMute() throws Exception {
		assertTrue(run("click Ann 11\nchat Bob hi\nchat Ann yo\nclick Dan 11\nchat Bob back\n").endsWith("a message.\n[broadcast] <Ann> yo\n[to Dan] §cYou turned GlobalMute off. The chat is now longer silenced.\n[broadcast] <Bob> back\n"));
	}

	@Test
	public void stop() throws Exception {
		// The 600-tick wait is split as 599 plus 1, so Ann can still chat before the restart
		// broadcast and shutdown.
		assertTrue(run("click Ann 15\nwait 599\nchat Ann still\nwait 1\nchat Ann gone\n").endsWith(
				"1 second.\n[broadcast] <Ann> still\n[broadcast] §cThe Server will restart now.\nServer stopped\n"));
	}

	@Test
	public void kickAll() throws Exception {
		String reason = " was kicked: §cAll players were kicked from the server by Ann.\n";
		// All three joined players are kicked, so Bob's later chat finds him offline.
		assertTrue(run("click Ann 17\nchat Bob hi\n").endsWith("Ann" + reason + "Bob" + reason + "Dan" + reason + "Bob is not online\n"));
	}
}
