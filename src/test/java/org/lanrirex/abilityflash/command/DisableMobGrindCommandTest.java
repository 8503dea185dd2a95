/*
 * Runs DisableMobGrindCommand's commands end to end: before each test Main.start boots a server,
 * Steve joins with true and may run the commands, and Alex joins with false and is refused them.
 * Commands are typed as chat and checked through each player's received lines. Timers advance only
 * through ticks, async commands are waited for with awaitAsync, and the data a command reads is
 * put straight into the singletons first.
 */
package org.lanrirex.abilityflash.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cc.fyre.neutron.Neutron;
import cc.fyre.neutron.profile.Profile;
import cc.fyre.neutron.rank.Rank;
import cc.fyre.proton.Proton;

import com.mongodb.DBObject;
import com.mongodb.util.JSON;

import java.util.List;

import net.coreprotect.CoreProtect;
import net.frozenorb.foxtrot.Foxtrot;
import net.frozenorb.foxtrot.server.polls.Poll;
import net.minecraft.util.com.mojang.authlib.properties.Property;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

// Each test starts the server as Main does and types commands as a player.
public class DisableMobGrindCommandTest {
    private CraftServer server;
    private Foxtrot foxtrot;
    private Player steve, alex;

    @Before
    public void start() throws Exception {
        server = Main.start();
        foxtrot = Foxtrot.getInstance();
        steve = server.join("Steve", true);
        alex = server.join("Alex", false);
    }

    /**
     * One call of tick is one tick; 20 make a second.
     */
    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.getScheduler().tick();
        }
    }

    private void awaitAsync() throws Exception {
        // Waits on the Future of an empty async task before an async command's output is read.
        server.getScheduler().async.submit(() -> { }).get();
    }

    private static String last(Player player) {
        return player.received.get(player.received.size() - 1);
    }

    @Test
    public void setmaxhealth() {
        steve.chat("/setmaxhealth 40");
        // The reply shows 40.0, and both maximum and current health become 40.
        assertEquals("§aSet your health to 40.0", last(steve));
        assertEquals(40, steve.maxHealth, 0);
        assertEquals(40, steve.health, 0);
    }

    @Test
    public void dispatchRefusesWithoutRunning() {
        // Alex lacks the permission, abc is no number and no argument gets the usage line, one
        // line each.
        alex.chat("/setmaxhealth 40");
        steve.chat("/setmaxhealth abc");
        steve.chat("/setmaxhealth");
        assertEquals(List.of("§cYou do not have permission to use /setmaxhealth."), alex.received);
        assertEquals(List.of("§c\"abc\" is no number.", "§cUsage: /setmaxhealth <hearts>"), steve.received);
    }

    @Test
    public void displayheartsAndRefreshplayer2() {
        // On: within two seconds Alex gets Steve's tag with a hearts line before the name.
        steve.chat("/displayhearts");
        ticks(40);
        assertEquals("nametag of Steve [§c10.0 \u2764, Steve]", last(alex));
        // Off: after clearing, four more seconds send Alex nothing, so the repeating update
        // stopped.
        steve.chat("/displayhearts");
        alex.received.clear();
        ticks(80);
        assertTrue(alex.received.isEmpty());
        steve.chat("/refreshplayer2");
        assertEquals(List.of("nametag of Steve [Steve]"), alex.received);
        assertEquals("Refreshed yourself", last(steve));
    }

    @Test
    public void sendtitleto() {
        // Map_Reset's underscore turns into a space in the title, the rest becomes the subtitle,
        // each for five seconds.
        steve.chat("/sendtitleto Map_Reset in one hour");
        assertEquals(List.of("title TITLE Map Reset for 5s", "title SUBTITLE in one hour for 5s"), alex.received);
    }

    @Test
    public void listredeemSkipsOtherCreators() throws Exception {
        // Only Alex's key names the registered Creator, so only Alex is listed, although the typed
        // name is lower case.
        foxtrot.getRedeemCreatorHandler().add("Creator");
        Proton.getInstance().runRedisCommand(jedis -> {
            jedis.set("redeemed_creator:" + alex.getUniqueId(), "Creator");
            return jedis.set("redeemed_creator:" + steve.getUniqueId(), "Other");
        });
        steve.chat("/listredeem creator");
        awaitAsync();
        assertEquals("Redeemed -> Alex", steve.received.get(0));
        assertEquals(2, steve.received.size());
    }

    @Test
    public void cloneShowsAnNpcOfTheOperator() {
        ((CraftPlayer) steve).getHandle().getProfile().getProperties().put("textures", new Property("textures", "steve-skin", "signed"));
        steve.chat("/clone 1");
        // Ten packets at once: info add, spawn, head rotation, look, teleport, then the sword and
        // helmet to boots, for an NPC named SampleUser.
        assertEquals(10, steve.received.size());
        assertTrue(String.join(" ", steve.received).matches("\\S+ADD_PLAYER, SampleUser.*NamedEntitySpawn.*HeadRotation.*EntityLook.*Teleport.*SWORD.*HELMET.*CHESTPLATE.*LEGGINGS.*BOOTS]"));
        // Tick 2 brings the tag-hiding team; by tick 20 the info remove follows, carrying Steve's
        // skin.
        ticks(2);
        assertTrue(last(steve).startsWith("PacketPlayOutScoreboardTeam[SampleUser, [SampleUser], never]"));
        ticks(18);
        assertTrue(last(steve).matches("PacketPlayOutPlayerInfo\\[REMOVE_PLAYER, SampleUser.*textures=\\[textures=steve-skin].*"));
    }

    @Test
    public void lanrirexFixfacsizeAndFixoutpost() {
        // /lanrirex sets team size 5; after forcing 8, /fixfacsize restores 5.
        steve.chat("/lanrirex");
        assertEquals(5, foxtrot.getMapHandler().teamSize);
        foxtrot.getMapHandler().setTeamSize(8);
        steve.chat("/fixfacsize");
        assertEquals(5, foxtrot.getMapHandler().teamSize);
        steve.chat("/fixoutpost");
        assertEquals(1, foxtrot.getOutpostHandler().netherControlPoints);
    }

    @Test
    public void spawnFakePlayer() {
        // The spawn packet must carry Steve's 5, 70, 5 while the fake player takes Alex's name and
        // UUID; each player gets info add, then spawn.
        steve.teleport(new Location(server.getWorlds().get(0), 5, 70, 5));
        new DisableMobGrindCommand().spawnFakePlayer(steve, "Alex");
        for (Player viewer : List.of(steve, alex)) {
            assertTrue(viewer.received.get(0).startsWith("PacketPlayOutPlayerInfo[ADD_PLAYER, Alex, GameProfile{" + alex.getUniqueId()));
            assertTrue(viewer.received.get(1).contains("5.0, 70.0, 5.0"));
        }
    }

    @Test
    public void messagenoncavesSkipsHighRanksAndUnloadedProfiles() {
        // Weights 16 for Alex and 17 for Carl, and no profile for Dave: only weight 16 gets the
        // message.
        Player carl = server.join("Carl", false), dave = server.join("Dave", false);
        Neutron.getInstance().getProfileHandler().put(alex.getUniqueId(), new Profile(new Rank(16)));
        Neutron.getInstance().getProfileHandler().put(carl.getUniqueId(), new Profile(new Rank(17)));
        steve.chat("/messagenoncaves come to spawn");
        assertEquals(List.of("(From Steve) come to spawn"), alex.received);
        assertTrue(carl.received.isEmpty() && dave.received.isEmpty());
    }

    @Test
    public void lifestealAndRemovelifeToggleTheirFlags() {
        steve.chat("/lifesteal");
        steve.chat("/removelife");
        assertTrue(steve.hasMetadata("LIFESTEAL") && steve.hasMetadata("REMOVE_LIFE"));
        steve.chat("/lifesteal");
        steve.chat("/removelife");
        assertFalse(steve.hasMetadata("LIFESTEAL") || steve.hasMetadata("REMOVE_LIFE"));
    }

    @Test
    public void checklogsSkipsOlderActions() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // A current row, and a row 61 seconds old that holds only time and user, the two fields
        // the lookup filters on.
        List<String> recent = List.of("" + now, "SampleUser", "world", "1", "64", "1", "stone", "placed");
        CoreProtect.getInstance().log.add(new String[] { "" + (now - 61), "SampleUser" });
        CoreProtect.getInstance().log.add(recent.toArray(new String[0]));
        steve.chat("/checklogs");
        awaitAsync();
        // Only the current row returns, one line per field.
        assertEquals(recent, steve.received);
    }

    @Test
    public void goppleCheck() {
        steve.chat("/gopple check Alex");
        assertEquals("§cAlex is not on gopple cooldown!", last(steve));
        // The entry is an end time in milliseconds: just under 90.5 seconds remain, shown in whole
        // seconds, 90, as 1 minute 30 seconds; lower-case alex is still found.
        foxtrot.getOppleMap().put(alex.getUniqueId(), System.currentTimeMillis() + 90_500);
        steve.chat("/gopple check alex");
        assertEquals("§aAlex has 1 minute 30 seconds left on their gopple cooldown!", steve.received.get(2));
    }

    @Test
    public void scanchestsSkipsPotionsEmptyChestsAndNonChests() {
        // Chests at x 0 to 2 and air at x 3, added to the handler's own list.
        List<Location> chests = foxtrot.getCaveNiteHandler().getChestLocations();
        for (int x = 0; x < 4; x++) {
            chests.add(new Location(server.getWorlds().get(0), x, 64, 0));
            chests.get(x).getBlock().setType(x < 3 ? Material.CHEST : Material.AIR);
        }
        ((Chest) chests.get(0).getBlock().getState()).getInventory().addAll(List.of(new ItemStack(Material.POTION), new ItemStack(Material.DIAMOND_SWORD)));
        ((Chest) chests.get(1).getBlock().getState()).getInventory().add(new ItemStack(Material.POTION));
        // Chest 0 has a potion and a sword, chest 1 only a potion, chest 2 nothing; only chest 0
        // counts.
        steve.chat("/scanchests");
        assertEquals(List.of("Chest at 0, 64, 0", "There are 1 chests unopened."), steve.received);
    }

    @Test
    public void checkwhyMessagesOnlyLowercaseWorse() {
        steve.chat("/checkwhy");
        assertEquals(List.of("No"), steve.received);
        Player carl = server.join("Carl", false);
        Poll poll = new Poll("better kb then last map?");
        poll.getVotes().put(alex.getUniqueId(), "it got worse");
        poll.getVotes().put(carl.getUniqueId(), "Worse");
        foxtrot.getPollHandler().getPolls().add(poll);
        // Alex's vote holds lower-case worse and is messaged; Carl's capitalised Worse is not, so
        // the match is case-sensitive.
        steve.chat("/checkwhy");
        assertTrue(last(alex).startsWith("(From Steve) You said that the KB was worse"));
        assertTrue(carl.received.isEmpty());
    }

    @Test
    public void whoisntplaying() {
        foxtrot.getCaveNiteHandler().getPlayersRemaining().add(alex.getUniqueId());
        steve.chat("/whoisntplaying");
        assertTrue(steve.received.containsAll(List.of("Alex Is", "Steve isnt")));
    }

    // A Deaths document whose inventory contents and armor both hold the items.
    private void death(Player dead, Player killer, String items) {
        // uuid drops the dashes while killerUUID keeps them or is a bare JSON null; when is
        // nanoTime, so later deaths get larger values; items must be a JSON array.
        foxtrot.getMongoPool().getDB(Foxtrot.MONGO_DB_NAME).getCollection("Deaths").insert((DBObject) JSON.parse("{uuid: '" + dead.getUniqueId().toString().replace("-", "")
                + "', killerUUID: " + (killer == null ? null : "'" + killer.getUniqueId() + "'") + ", when: " + System.nanoTime() + ", playerInventory: {contents: " + items + ", armor: " + items + "}}"));
    }

    @Test
    public void loopkillsNetCountsCanGoNegative() throws Exception {
        // Every death carries a KOTH Sharpness 3 sword, and the first also a KOTH Protection 3
        // piece; the expected totals, -2 sharps and -1 armor, are below zero.
        String sharp = "{type: 'DIAMOND_SWORD', displayName: 'KOTH', enchantments: {DAMAGE_ALL: 3}}";
        death(steve, alex, "[" + sharp + ", null, {displayName: 'KOTH', enchantments: {PROTECTION_ENVIRONMENTAL: 3}}]");
        death(steve, alex, "[" + sharp + "]");
        death(alex, steve, "[" + sharp + ", {type: 'DIAMOND_SWORD'}]");
        death(steve, null, "[" + sharp + "]");
        steve.chat("/loopkills Steve");
        awaitAsync();
        assertTrue(steve.received.contains("Found another LOSS KOTH Sharp named koth on the death of Steve killed by Alex"));
        assertTrue(steve.received.contains("Found another KOTH Sharp 3 lvl named koth on the death of Alex killed by Steve"));
        assertEquals("§aUnique -2 sharps : Unique -1 armiors", last(steve));
    }

    @Test
    public void checkinvshar() {
        // Only the held item is enchanted; the reply is its level 3.
        steve.itemInHand.enchantments.put(Enchantment.DAMAGE_ALL, 3);
        steve.chat("/checkinvshar");
        assertEquals(List.of("3 <--"), steve.received);
    }

    @Test
    public void checkgemsListsTheTopTen() {
        // Twelve players hold i + 0.5 gems; ten come back from Player12, its 12.5 shown as 12,
        // down to Player3, leaving out Player1 and Player2.
        for (int i = 1; i <= 12; i++) {
            foxtrot.getGemMap().put(server.join("Player" + i, false).getUniqueId(), i + 0.5);
        }
        steve.chat("/checkgems");
        assertEquals(10, steve.received.size());
        assertEquals("§fPlayer12 §6has §a12 gems§6.", steve.received.get(0));
        assertTrue(last(steve).startsWith("§fPlayer3 "));
    }

    @Test
    public void fixkills() {
        // 3 for Alex and 2 for Steve go into the stats, reported as 2 players and 3 + 2 = 5 kills.
        foxtrot.getKillsMap().put(alex.getUniqueId(), 3);
        foxtrot.getKillsMap().put(steve.getUniqueId(), 2);
        steve.chat("/fixkills");
        assertEquals(3, foxtrot.getMapHandler().getStatsHandler().getStats(alex.getUniqueId()).kills);
        assertEquals("Done completed, 2 restored 5 kills", last(steve));
    }

    @Test
    public void testnether() {
        // Only Alex is in the second world, index 1, so only Alex is listed.
        alex.teleport(new Location(server.getWorlds().get(1), 0, 64, 0));
        steve.chat("/testnether");
        assertEquals(List.of("Alex is in nether"), steve.received);
    }

    @Test
    public void broadcastperkkey() {
        steve.chat("/broadcastperkkey Alex a diamond sword");
        assertEquals("Alex §chas won a diamond sword§c!", alex.received.get(2));
    }

    @Test
    public void loltest123TitlesAllOrOne() {
        // all gives everyone the fixed title hi guys and the text as subtitle; a name gives only
        // that player the text as title, and Steve no reply.
        steve.chat("/loltest123 all see you at koth");
        assertEquals(List.of("title TITLE hi guys for 5s", "title SUBTITLE see you at koth for 5s"), alex.received);
        steve.received.clear();
        steve.chat("/loltest123 Alex just you");
        assertEquals("title TITLE just you for 5s", last(alex));
        assertTrue(steve.received.isEmpty());
    }

    @Test
    public void deathswapSwapsAndStopsWhenThePartnerLeaves() {
        // After 300 * 20 ticks, five minutes, the two have swapped: Steve at x 100, Alex at x 0.
        alex.teleport(new Location(server.getWorlds().get(0), 100, 64, 100));
        steve.chat("/deathswap Alex");
        ticks(300 * 20);
        assertEquals(100, steve.getLocation().getX(), 0);
        assertEquals(0, alex.getLocation().getX(), 0);
        // Offline partner: the next second brings the message, then 100 ticks bring nothing, so
        // the timer stopped.
        alex.online = false;
        ticks(20);
        assertEquals("§cYour deathswap partner logged off!", last(steve));
        int count = steve.received.size();
        ticks(100);
        assertEquals(count, steve.received.size());
    }
}
