/*
 * JUnit tests that run the vanish plugin inside the stub server and check what players see and
 * receive. Each test builds a new Server, which loads the plugin, and joins three players: V with
 * vanish.use, O with no permissions and S with vanish.see. The tests then issue the spectator
 * command, or join and quit players. They check visibility, game mode, item pickup, flight, chat
 * lines and the plugin's vanished set. The last test stops the server and checks that the instance
 * is cleared and the config file was written.
 */
package me.vanish.lars;

import static org.junit.Assert.*;

import java.io.File;
import java.util.*;

import me.vanish.lars.enums.Message;
import me.vanish.lars.util.ChatUtil;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.*;

public class VanishTest {
  private Server server;
  private Player vanisher, other, seer;

  @Before
  public void start() throws Exception {
    // Only stop() ever stops a server, and each Server has its own PluginManager, so listeners
    // from earlier tests never receive this test's events.
    server = new Server();
    vanisher = server.join("V", "vanish.use").getPlayer();
    other = server.join("O").getPlayer();
    seer = server.join("S", "vanish.see").getPlayer();
  }

  private boolean toggle(Player player) {
    return server.dispatchCommand(player, "spectator");
  }

  private static void assertLast(Message message, Player player) {
    List<String> got = player.getMessages();
    // Only the newest line counts: for VANISH, the text from ChatUtil.color with each %player%
    // replaced by V must equal the player's last message.
    assertEquals(ChatUtil.color(message.get()).replaceAll("%player%", "V"), got.get(got.size() - 1));
  }

  @Test
  public void enable() {
    assertNotNull(Vanish.getInstance());
    assertTrue(toggle(vanisher));
  }

  @Test
  public void vanish() {
    toggle(vanisher);
    assertTrue(!other.canSee(vanisher) && other.getMessages().isEmpty() && seer.canSee(vanisher));
    // Compared as exact text, so any change to the wording of this announcement fails the test.
    assertEquals("§7[§dSPECTATOR§7] §eV§a §eIs now a spectator.", seer.getMessages().get(0));
    assertTrue(vanisher.getGameMode() == GameMode.SPECTATOR && !vanisher.getCanPickupItems());
    assertLast(Message.VANISH, vanisher);
    assertTrue(Vanish.getInstance().getVanished().contains(vanisher.getUniqueId()));
  }

  @Test
  public void unvanish() {
    toggle(vanisher);
    toggle(vanisher);
    assertTrue(other.canSee(vanisher) && vanisher.getCanPickupItems() && vanisher.getGameMode() == GameMode.SURVIVAL);
    assertTrue(Vanish.getInstance().getVanished().isEmpty());
    assertLast(Message.UNVANISH_PLAYER, seer);
    assertLast(Message.UNVANISH, vanisher);
  }

  @Test
  public void refusals() {
    toggle(other);
    assertLast(Message.NO_PERMISSION, other);
    assertTrue(vanisher.canSee(other) && Vanish.getInstance().getVanished().isEmpty());
    List<String> console = new ArrayList<>();
    // console::add makes the list a CommandSender that is not a Player, so the first reply must be
    // the NO_PLAYER text.
    server.dispatchCommand(console::add, "spectator");
    assertEquals(ChatUtil.color(Message.NO_PLAYER.get()), console.get(0));
  }

  @Test
  public void vanishedQuit() throws Exception {
    // O quits before anyone vanishes, which shows that a visible player's quit message stays set.
    assertNotNull(server.quit("O").getQuitMessage());
    toggle(vanisher);
    assertNull(server.quit("V").getQuitMessage());
    assertLast(Message.VANISH_QUIT, seer);
  }

  @Test
  public void vanishedRejoin() throws Exception {
    toggle(vanisher);
    // N joins after V vanished, so join handling must hide vanished players from newcomers, not
    // only at toggle time.
    assertFalse(server.join("N").getPlayer().canSee(vanisher));
    // V rejoins as a new Player object; the stub derives the UUID from the name, so the plugin's
    // vanished set still matches it.
    server.quit("V");
    Player late = server.join("L").getPlayer();
    PlayerJoinEvent join = server.join("V");
    Player back = join.getPlayer();
    assertNull(join.getJoinMessage());
    assertTrue(!late.canSee(back) && seer.canSee(back));
    assertLast(Message.VANISH_JOIN, seer);
    assertTrue(back.getAllowFlight() && back.isFlying() && !back.getCanPickupItems());
    assertLast(Message.VANISH_ON_JOIN, back);
  }

  @Test
  public void stop() {
    File config = new File("plugins/Vanish/config.yml");
    // Deleting the file first means it can only exist afterwards if shutdown saved it.
    config.delete();
    server.stop();
    assertNull(Vanish.getInstance());
    assertTrue(config.exists());
  }
}
