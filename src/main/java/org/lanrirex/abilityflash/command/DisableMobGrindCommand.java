/*
 * Defines operator and staff chat commands through Proton's @Command annotation, each a static
 * handler that Proton calls with the sender and the parsed parameters. Most handlers read or
 * change state held by Foxtrot handlers, such as team size, outpost points, kills, gems, polls and
 * cave chest locations. Others toggle per-player metadata flags, send Lunar Client titles, or send
 * packets straight to clients to show a fake player. Commands marked async reach Redis, MongoDB or
 * CoreProtect off the main thread, while deathswap and displayhearts start repeating
 * BukkitRunnables that stop themselves once a player is offline. UUIDfromString and sortByValues
 * serve the kill-loop and gem-ranking commands.
 */
package org.lanrirex.abilityflash.command;

import cc.fyre.neutron.Neutron;
import cc.fyre.neutron.profile.Profile;
import cc.fyre.neutron.rank.Rank;
import cc.fyre.proton.Proton;
import cc.fyre.proton.command.Command;
import cc.fyre.proton.command.param.Parameter;
import cc.fyre.proton.util.MojangUtil;
import cc.fyre.proton.util.Pair;
import cc.fyre.proton.util.TimeUtils;
import cc.fyre.proton.util.UUIDUtils;

import com.lunarclient.bukkitapi.LunarClientAPI;
import com.lunarclient.bukkitapi.object.TitleType;
import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.client.model.DBCollectionFindOptions;
import com.mongodb.util.JSON;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.coreprotect.CoreProtect;
import net.frozenorb.foxtrot.Foxtrot;
import net.frozenorb.foxtrot.listener.LunarClientListener;
import net.frozenorb.foxtrot.server.polls.Poll;
import net.frozenorb.foxtrot.team.Team;
import net.minecraft.server.v1_7_R4.DataWatcher;
import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.MinecraftServer;
import net.minecraft.server.v1_7_R4.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_7_R4.PlayerConnection;
import net.minecraft.server.v1_7_R4.PlayerInteractManager;
import net.minecraft.server.v1_7_R4.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.lanrirex.abilityflash.FlashInstance;
import org.lanrirex.entity.EntityPlugin;
import org.lanrirex.entity.EntityVisibility;
import org.lanrirex.entity.ai.ShardPacketAI;
import org.lanrirex.entity.type.npc.NPC;
import org.lanrirex.entity.type.npc.NPCAnimationType;
import org.lanrirex.entity.util.ItemPart;
import org.lanrirex.entity.util.NMSUtil;
import org.lanrirex.entity.util.PlayerUtil;

public class DisableMobGrindCommand {
    public static BukkitTask bukkitTask = null;
    @Command(names = { "setmaxhealth" }, permission = "op")
    public static void execute(Player player, @Parameter(name = "hearts") double health) {
        // The argument is used directly as health points, so 20 gives ten hearts. The maximum is
        // raised first because Bukkit's setHealth rejects a value above the current maximum.
        player.setMaxHealth(health);
        player.setHealth(health);
        player.sendMessage(ChatColor.GREEN + "Set your health to " + health);
    }

    @Command(names = { "displayhearts" }, permission = "op")
    public static void display(Player player) {
        // The SHOW_HEARTS flag is both the toggle state and the stop signal: removing it makes the
        // repeating task below cancel itself on its next run.
        if (player.hasMetadata("SHOW_HEARTS")) {
            player.sendMessage(ChatColor.RED + "Removed hearts above your head");
            player.removeMetadata("SHOW_HEARTS", FlashInstance.getInstance());
        } else {
            player.setMetadata("SHOW_HEARTS", new FixedMetadataValue(FlashInstance.getInstance(), true));
            player.sendMessage(ChatColor.GREEN + "Hearts will now show above your head!");
            // Refreshes the nametag every 40 ticks (two seconds at 20 ticks per second), with the
            // first run after 40 ticks. No handle to the task is kept, so it ends only through
            // cancel() once the player is offline or the flag is gone.
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (player.isOnline() && player.hasMetadata("SHOW_HEARTS")) {
                        LunarClientListener.updateNametag(player);
                    } else {
                        cancel();
                    }
                }
            }.runTaskTimer(FlashInstance.getInstance(), 40, 40);
        }
    }

    @Command(names = { "removelol" }, permission = "op")
    public static void execute(Player player, @Parameter(name = "target") Player target) {
    }


    @Command(names = { "sendtitleto" }, permission = "op")
    public static void execute(CommandSender sender, @Parameter(name = "title") String title, @Parameter(name = "message", wildcard = true) String bottomMessage) {
        // Each online player gets a title and a subtitle, each lasting five seconds. The title is
        // a single parameter, so underscores stand in for spaces and are turned back into spaces
        // here; only the message takes the rest of the line as a wildcard.
        for (Player onlinePlayer : FlashInstance.getInstance().getServer().getOnlinePlayers()) {
            LunarClientAPI.getInstance().sendTitle(onlinePlayer, TitleType.TITLE, ChatColor.translate(title.replace("_", " ")), Duration.ofSeconds(5));

            LunarClientAPI.getInstance().sendTitle(onlinePlayer, TitleType.SUBTITLE, ChatColor.translate(bottomMessage), Duration.ofSeconds(5));
        }
    }

    @Command(names = { "listredeem" }, permission = "op", async = true)
    public static void listRedeem(Player sender, @Parameter(name = "creator") String creator) {

        // The argument is first resolved to the stored creator name, and the Redis values are
        // compared against that resolved name rather than the raw argument.
        String creatorName = Foxtrot.getInstance().getRedeemCreatorHandler().getCreator(creator);

        Proton.getInstance().runRedisCommand(jedis -> {
            // KEYS scans the whole keyspace for the prefix and each match then costs one GET, so
            // the time this takes grows with the number of stored redemptions.
            Set<String> keys = jedis.keys("redeemed_creator:*");
            List<UUID> uuids = new ArrayList<>();

            for (String key : keys) {
                if (jedis.get(key).equals(creatorName)) {
                    // The UUID is the key with its prefix removed, so redeemed_creator:<uuid>
                    // yields <uuid>. A suffix that is not a UUID makes fromString throw.
                    uuids.add(UUID.fromString(key.replace("redeemed_creator:", "")));
                }
            }
            for (UUID uuid : uuids) {

                sender.sendMessage("Redeemed -> " + UUIDUtils.name(uuid));
            }
            sender.sendMessage(Team.DARK_GRAY_LINE);
            // The callback must return a value, and the caller uses none.
            return null;
        });
        }

    @Command(names = { "clone" }, permission = "op")
    public static void clone(Player player, @Parameter(name = "amount") int amount) {
        // The NPC is placed at a copy of the sender's location, so the sender moving afterwards
        // does not shift it.
        NPC npc = new NPC("SampleUser", player.getLocation().clone());

        // Entity metadata sent along with the spawn packet
        DataWatcher dataWatcher = (DataWatcher) NMSUtil.createDataWatcher();
        // Each a(index, value) call registers one typed entry (byte, float, int or string). This
        // watcher is then passed into the named-entity spawn packet below.
        dataWatcher.a(0, (byte) 0);
        dataWatcher.a(1, 20.0f);
        dataWatcher.a(2, npc.getName());
        dataWatcher.a(3, 1);
        dataWatcher.a(4, 0);
        dataWatcher.a(5, 1);
        dataWatcher.a(6, 20.0f);
        dataWatcher.a(7, 0);
        dataWatcher.a(8, (byte) 0);
        dataWatcher.a(9, (byte) 0);
        dataWatcher.a(10, (byte) 127);
        dataWatcher.a(15, (byte) 1);
        dataWatcher.a(16, 1);
        dataWatcher.a(17, 0.0f);
        // Every packet goes only to the command sender, so no other player sees this clone. The
        // order is: player-info add, spawn, head rotation, look, and later teleport.
        PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createPlayerInfoAdd(0, GameMode.SURVIVAL, npc.getName(), npc.getProfile()));
        PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createNamedEntitySpawn(npc.getId(), npc.getLocation(), npc.getProfile(), dataWatcher, npc.getEquipment(ItemPart.HAND)));
        PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createEntityHeadRotation(npc.getId(), npc.getLocation().getYaw()));
        // The on-ground flag of the look packet is true when the block at the NPC's location is
        // anything other than air.
        PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createEntityLook(npc.getId(), npc.getLocation().getYaw(), npc.getLocation().getPitch(), npc.getLocation().getBlock().getType() != Material.AIR));
        if (npc.getSwing()) {
            // The swing animation is sent 5 ticks after the spawn. It runs on EntityPlugin's
            // scheduler rather than FlashInstance's.
            Bukkit.getServer().getScheduler().runTaskLater(EntityPlugin.instance, () -> {
                PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createEntityAnimation(npc.getId(), NPCAnimationType.SWING.getId()));
            }, 5L);
        }
        // Both hidden-tag branches test the same condition and differ only in delay: the tag fix
        // runs after 2 ticks, and the player-info removal runs after 20 ticks.
        if (npc.getTagVisibility() == EntityVisibility.HIDDEN) {
            Bukkit.getServer().getScheduler().runTaskLater(EntityPlugin.instance, () -> {
                npc.ensureTagVisibility(player);
            }, 2L);
        }
        if (npc.getTagVisibility() == EntityVisibility.HIDDEN) {
            Bukkit.getServer().getScheduler().runTaskLater(EntityPlugin.instance, () -> {
                // If the viewer has left by the time the removal runs, no packet is sent.
                if (!player.isOnline()) {
                    return;
                }
                PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createPlayerInfoRemove(npc.getName(), npc.getProfile()));
            }, 20L);
        }
        PlayerUtil.sendPacket(player, ShardPacketAI.INSTANCE.createEntityTeleport(npc.getId(), npc.getLocation()));
        // Equipment is set after the spawn packet went out, so the clone first shows whatever
        // getEquipment(ItemPart.HAND) returned. It gets the diamond gear only when sendEquipment
        // pushes it to the viewer.
        npc.setEquipment(0, new ItemStack(Material.DIAMOND_SWORD));
        npc.setEquipment(1, new ItemStack(Material.DIAMOND_HELMET));
        npc.setEquipment(2, new ItemStack(Material.DIAMOND_CHESTPLATE));
        npc.setEquipment(3, new ItemStack(Material.DIAMOND_LEGGINGS));
        npc.setEquipment(4, new ItemStack(Material.DIAMOND_BOOTS));
       npc.sendEquipment(player);
       // The sender's skin is applied at once. The async task then fetches the skin from Mojang by
       // UUID, off the main thread because it is a network call, and sets it again from the
       // fetched key/value pair. On IOException the trace is printed and the first skin stays.
       npc.setSkin(player);
        Bukkit.getServer().getScheduler().runTaskAsynchronously(FlashInstance.getInstance(), () -> {
            UUID uuid = player.getUniqueId();
            try {
                Pair<String, String> pair = MojangUtil.getSkin(uuid);
                npc.setSkin(player.getName(),pair.getKey(),pair.getValue());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
    @Command(names = { "lanrirex" }, permission = "op")
    public static void lanrirex(Player player) {
        // Sets the team size to 5 on the map handler; fixfacsize below does the same.
        Foxtrot.getInstance().getMapHandler().setTeamSize(5);

    }
    public void spawnFakePlayer(Player player, String displayname) {
        MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
        // The entity belongs to the first loaded world, whatever world the caller is in, but it
        // takes the caller's coordinates.
        WorldServer world = ((CraftWorld) Bukkit.getWorlds().get(0)).getHandle();
        EntityPlayer npc;
        // An online player supplies their real UUID and name. Otherwise the offline-player lookup
        // by name supplies the UUID, and displayname is used unchanged as the profile name.
        Player target = Bukkit.getServer().getPlayer(displayname);
        if (target != null) {
            npc = new EntityPlayer(server, world, new GameProfile(target.getUniqueId(), target.getName()), new PlayerInteractManager(world));
        } else {
            OfflinePlayer offlinePlayer = Bukkit.getServer().getOfflinePlayer(displayname);
            npc = new EntityPlayer(server, world, new GameProfile(offlinePlayer.getUniqueId(), displayname), new PlayerInteractManager(world));
        }

        Location loc = player.getLocation();
        npc.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        // In NMS equipment slots 4 down to 1 take helmet, chestplate, leggings and boots; slot 0,
        // the held item, stays empty.
        npc.setEquipment(4, CraftItemStack.asNMSCopy(new ItemStack(Material.DIAMOND_HELMET)));
        npc.setEquipment(3, CraftItemStack.asNMSCopy(new ItemStack(Material.DIAMOND_CHESTPLATE)));
        npc.setEquipment(2, CraftItemStack.asNMSCopy(new ItemStack(Material.DIAMOND_LEGGINGS)));
        npc.setEquipment(1, CraftItemStack.asNMSCopy(new ItemStack(Material.DIAMOND_BOOTS)));

        // Every online player, the caller included, is sent the player-info add followed by the
        // spawn packet for the fake entity.
        for (Player all : Bukkit.getOnlinePlayers()) {
            PlayerConnection connection = ((CraftPlayer) all).getHandle().playerConnection;
            connection.sendPacket(PacketPlayOutPlayerInfo.addPlayer(npc));
            connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        }
    }
    @Command(names = { "fixfacsize" }, permission = "op")
    public static void fixFacSize(Player player) {
        Foxtrot.getInstance().getMapHandler().setTeamSize(5);

    }
    @Command(names = { "messagenoncaves" }, permission = "op")
    public static void message(Player player, @Parameter(name = "message",wildcard = true) String message) {

        for (Player onlinePlayer : FlashInstance.getInstance().getServer().getOnlinePlayers()) {
            // Online players with no loaded profile are skipped, as are those whose active rank
            // weight is 17 or more. Every other online player is messaged.
            Profile profile = Neutron.getInstance().getProfileHandler().fromUuid(onlinePlayer.getUniqueId());
            if (profile == null) {
                continue;
            }
            Rank rank = profile.getActiveRank();
            if (rank.getWeight().get() >= 17) {
                continue;
            }
            // The message goes out by making the sender run /msg, so each recipient sees an
            // ordinary private message from the sender.
            player.chat("/msg " + onlinePlayer.getName() + " " + message);
        }
    }


    @Command(names = {"lifesteal"}, permission = "command.lifesteal")
    public static void execute(Player player) {
        // Only toggles the LIFESTEAL flag on the player; nothing in this handler applies life
        // steal itself.
        if (player.hasMetadata("LIFESTEAL")) {
            player.removeMetadata("LIFESTEAL", FlashInstance.getInstance());
            player.sendMessage(ChatColor.RED + "Disabled Life Steal");
        } else {
            player.sendMessage(ChatColor.GREEN + "Enabled Life STeal");
            player.setMetadata("LIFESTEAL", new FixedMetadataValue(FlashInstance.getInstance(), true));
        }
    }
    @Command(names = {"checklogs"}, permission = "op",async = true)
    public static void checkLogs(Player player) {

        // The command is async, so the CoreProtect lookup stays off the main thread. Each result
        // row is a string array, and every field in it is sent as its own chat line.
        List<String[]> lookup = CoreProtect.getInstance().getAPI().performLookup("SampleUser", 60, -1, null, new ArrayList<>(), new ArrayList<>());

        for (String[] strings : lookup) {
            for (String string : strings) {
                player.sendMessage(string);
            }
        }
    }
    @Command(names = "fixoutpost", permission = "op")
    public static void fixOutpost(Player player) {
        // Sets the nether control point count to 1 on the outpost handler.
        Foxtrot.getInstance().getOutpostHandler().setNetherControlPoints(1);
    }
    @Command(names = {"gopple check"}, permission = "command.gopple.check")
    public static void gopple(Player player, @Parameter(name = "target") UUID target) {
       // The stored cooldown is an end time in epoch milliseconds, so subtracting now gives the
       // time remaining. Zero or less means there is no active cooldown.
       long difference = Foxtrot.getInstance().getOppleMap().getCooldown(target) - System.currentTimeMillis();

        if (difference <= 0) {
            player.sendMessage(ChatColor.RED + UUIDUtils.name(target) + " is not on gopple cooldown!");
            return;
        }
        player.sendMessage("");
        // Milliseconds become whole seconds by integer division, so 90,500 ms left is shown as 90
        // seconds.
        player.sendMessage(ChatColor.GREEN + UUIDUtils.name(target) + " has " + TimeUtils.formatIntoDetailedString((int) (difference / 1000)) + " left on their gopple cooldown!");
        player.sendMessage("");
    }
    @Command(names = {"scanchests"}, permission = "op")
    public static void scanChests(Player player) {
        int i = 0;
        // Counts chests that still hold at least one non-potion item, so a chest holding only
        // potions counts as opened. The break after the first such item makes each chest counted
        // and reported once.
        for (Location chestLocation : Foxtrot.getInstance().getCaveNiteHandler().getChestLocations()) {
            Block block = chestLocation.getBlock();

            if (block == null) {
                continue;
            }
            // A stored location whose block is no longer a chest is skipped. getState is read
            // again below for the cast.
            if (!(block.getState() instanceof Chest)) {
                continue;
            }
            Chest chest = (Chest) block.getState();
            for (ItemStack itemStack : chest.getInventory()) {
                if (itemStack == null) {
                    continue;
                }
                if (itemStack.getType() == Material.POTION) {
                    continue;
                }
                i++;
                player.sendMessage("Chest at " + chest.getLocation().getBlockX() + ", " + chest.getLocation().getBlockY() + ", " + chest.getLocation().getBlockZ());
                break;
            }
        }
        player.sendMessage("There are " + i + " chests unopened.");
    }

    @Command(names = {"checkwhy"}, permission = "op")
    public static void checkWhy(Player player) {

        // Looks for the first poll whose question matches this exact text, ignoring case. If there
        // is none, the command only answers "No".
        Poll poll = Foxtrot.getInstance().getPollHandler().getPolls().stream().filter(it -> it.getQuestion().equalsIgnoreCase("Better KB then last map?")).findFirst().orElse(null);
        if (poll == null) {
            player.sendMessage("No");
            return;
        }

        for (Map.Entry<UUID, String> entry : poll.getVotes().entrySet()) {
            // Only answers containing the lowercase word "worse" are contacted, because contains
            // is case-sensitive, so "Worse" is passed over.
            if (!entry.getValue().contains("worse")) {
                continue;
            }
            String name = UUIDUtils.name(entry.getKey());
            // As in messagenoncaves, the message is sent by making the sender run /msg.
            player.chat("/msg " + name + " You said that the KB was worse then before. What's wrong with it? How can we improve?");
        }
    }

    @Command(names = {"whoisntplaying"}, permission = "op")
    public static void whoIsntPlaying(Player player) {

        for (Player onlinePlayer : Foxtrot.getInstance().getServer().getOnlinePlayers()) {
            // Lists every online player, reporting whether their UUID is in the cave event's
            // remaining-players set.
            if (Foxtrot.getInstance().getCaveNiteHandler().getPlayersRemaining().contains(onlinePlayer.getUniqueId())) {
                player.sendMessage(onlinePlayer.getName() + " Is");
            } else {
                player.sendMessage(onlinePlayer.getName() + " isnt");
            }
        }
    }
    @Command(names = { "loopkills" }, permission = "op", async = true)
    public static void loopKills(Player player, @Parameter(name = "team") UUID member) {
        DBCollection mongoCollection = Foxtrot.getInstance().getMongoPool().getDB(Foxtrot.MONGO_DB_NAME).getCollection("Deaths");

        // These are net counters: matching items on the member's own deaths subtract, and matching
        // items on deaths the member caused add. For example, 3 swords on victims and 1 lost gives
        // 2.
        int kothsharps = 0;
        int kotharmor = 0;

        // Deaths store the victim uuid without dashes, so the dashes are stripped for the match.
        // Records come newest first by "when".
        for (DBObject object : mongoCollection.find(new BasicDBObject("uuid", member.toString().replace("-", "")), new DBCollectionFindOptions().sort(new BasicDBObject("when", -1)))) {
            BasicDBObject basicDBObject = (BasicDBObject) object;

            // The stored inventory is serialized back to JSON text and parsed by Proton's Gson
            // into an ItemStack array. A record that lacks playerInventory makes this throw and
            // ends the command.
            ItemStack[] contents = Proton.GSON.fromJson(JSON.serialize(((BasicDBObject) basicDBObject.get("playerInventory")).get("contents")), ItemStack[].class);

            ItemStack[] armorContents = Proton.GSON.fromJson(JSON.serialize(((BasicDBObject) basicDBObject.get("playerInventory")).get("armor")), ItemStack[].class);

            for (ItemStack content : contents) {
                if (content == null) {
                    continue;
                }

                // A sword counts when it is a diamond sword with a display name and Sharpness
                // (DAMAGE_ALL) at level 3 or above.
                if (content.getType() == Material.DIAMOND_SWORD && content.getItemMeta() != null && content.getItemMeta().getDisplayName() != null && content.containsEnchantment(Enchantment.DAMAGE_ALL) && content.getEnchantmentLevel(Enchantment.DAMAGE_ALL) >= 3) {
                    kothsharps--;
                    // The killer part of the message is left out when the record has no
                    // killerUUID.
                    player.sendMessage("Found another LOSS KOTH Sharp named " + content.getItemMeta().getDisplayName().toLowerCase() + " on the death of " + UUIDUtils.name(UUIDfromString(basicDBObject.getString("uuid"))) + (basicDBObject.getString("killerUUID") == null ? "" : " killed by " + UUIDUtils.name(UUIDfromString(basicDBObject.getString("killerUUID")))));
                }
            }

            for (ItemStack armorContent : armorContents) {
                if (armorContent == null) {
                    continue;
                }

                // Armor counts when any piece, of any material, has a display name and Protection
                // at level 3 or above.
                if (armorContent.getItemMeta() != null && armorContent.getItemMeta().getDisplayName() != null && armorContent.containsEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL) && armorContent.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) >= 3) {
                    kotharmor--;
                    player.sendMessage("Found another LOSS KOTH gear named " + armorContent.getItemMeta().getDisplayName().toLowerCase() + " on the death of " + UUIDUtils.name(UUIDfromString(basicDBObject.getString("uuid"))));
                }
            }
        }
        // killerUUID is queried in dashed form, exactly as UUID.toString gives it.
        for (DBObject object : mongoCollection.find(new BasicDBObject("killerUUID", member.toString()), new DBCollectionFindOptions().sort(new BasicDBObject("when", -1)))) {
            BasicDBObject basicDBObject = (BasicDBObject) object;

            ItemStack[] contents = Proton.GSON.fromJson(JSON.serialize(((BasicDBObject) basicDBObject.get("playerInventory")).get("contents")), ItemStack[].class);

            ItemStack[] armorContents = Proton.GSON.fromJson(JSON.serialize(((BasicDBObject) basicDBObject.get("playerInventory")).get("armor")), ItemStack[].class);

            for (ItemStack content : contents) {
                if (content == null) {
                    continue;
                }

                if (content.getType() == Material.DIAMOND_SWORD && content.getItemMeta() != null && content.getItemMeta().getDisplayName() != null && content.containsEnchantment(Enchantment.DAMAGE_ALL) && content.getEnchantmentLevel(Enchantment.DAMAGE_ALL) >= 3) {
                    kothsharps++;
                    player.sendMessage("Found another KOTH Sharp " + content.getEnchantmentLevel(Enchantment.DAMAGE_ALL) + " lvl named " + content.getItemMeta().getDisplayName().toLowerCase() + " on the death of " + UUIDUtils.name(UUIDfromString(basicDBObject.getString("uuid"))) + " killed by " + UUIDUtils.name(member));
                }
            }

            for (ItemStack armorContent : armorContents) {
                if (armorContent == null) {
                    continue;
                }

                if (armorContent.getItemMeta() != null && armorContent.getItemMeta().getDisplayName() != null && armorContent.containsEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL) && armorContent.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) >= 3) {
                    kotharmor++;
                    player.sendMessage("Found another KOTH gear named " + armorContent.getItemMeta().getDisplayName().toLowerCase() + " on the death of " + UUIDUtils.name(UUIDfromString(basicDBObject.getString("uuid"))));
                }
            }
        }

        // Reports the two net totals; a negative number means more such items were lost than
        // taken.
        player.sendMessage(ChatColor.GREEN + "Unique " + kothsharps + " sharps" + " : " + "Unique " + kotharmor + " armiors");

    }
    @Command(names = {"checkinvshar"}, permission = "op")
    public static void checkInvSharp(Player player) {
        // Shows the Sharpness level of the held item, which is 0 when the item has none.
        player.sendMessage(player.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL) + " <--");

    }

    // Re-inserts the dashes into a UUID stored as plain hex digits
    public static UUID UUIDfromString(String string) {
        // For a 32-digit value the groups are 8, 4, 4, 4 and the remaining 12 digits. The pattern
        // needs at least 21 contiguous hex digits, so an already dashed string is returned
        // unchanged and still parses.
        return UUID.fromString(string.replaceFirst("(\\p{XDigit}{8})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}+)", "$1-$2-$3-$4-$5"));
    }

    @Command(names = {"checkgems"}, permission = "op")
    public static void checkGems(Player player) {
        Map<UUID,Integer> gemsMap = new HashMap<>();
        // Every offline player the server knows is loaded into the map, with their gems cast to
        // int, before sorting.
        for (OfflinePlayer offlinePlayer : Foxtrot.getInstance().getServer().getOfflinePlayers()) {
            int gems = (int) Foxtrot.getInstance().getGemMap().getGems(offlinePlayer.getUniqueId());
            gemsMap.put(offlinePlayer.getUniqueId(), gems);
        }
        int i = 0;
        for (Map.Entry<UUID, Integer> entry : sortByValues(gemsMap).entrySet()) {
            // i is incremented before the test, so entries 1 through 10 print and the 11th breaks
            // out of the loop: the top ten by gems.
            if (!(11 > ++i)) break;
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f" + UUIDUtils.name(entry.getKey()) + " &6has &a" + entry.getValue() + " gems&6."));

        }
    }
    public static LinkedHashMap<UUID, Integer> sortByValues(Map<UUID, Integer> map) {
        // Entries are copied into a list and sorted descending, with o2 compared before o1, then
        // rebuilt into a LinkedHashMap that keeps that order; for example {A=5, B=9} becomes B, A.
        // Collections.sort is stable, so equal values keep the HashMap's iteration order.
        LinkedList<Map.Entry<UUID, Integer>> list = new LinkedList<Map.Entry<UUID, Integer>>(map.entrySet());
        Collections.sort(list, (o1,o2)->o2.getValue().compareTo(o1.getValue()));
        LinkedHashMap<UUID, Integer> sortedHashMap = new LinkedHashMap<>();
        for (Map.Entry<UUID, Integer> entry : list) {
            sortedHashMap.put(entry.getKey(), entry.getValue());
        }
        return sortedHashMap;
    }
        @Command(names = {"fixkills"}, permission = "op")
    public static void fix(Player player) {
        int i = 0;
            int total = 0;
        // Copies each known player's count from the kills map into the map-handler stats,
        // overwriting what was there. i counts the players and total sums their kills for the
        // final report.
        for (OfflinePlayer offlinePlayer : Foxtrot.getInstance().getServer().getOfflinePlayers()) {
            UUID uuid = offlinePlayer.getUniqueId();

            int kills = Foxtrot.getInstance().getKillsMap().getKills(uuid);
            i++;
            total += kills;
            Foxtrot.getInstance().getMapHandler().getStatsHandler().getStats(uuid).setKills(kills);


            player.sendMessage("Updated " + UUIDUtils.name(uuid)  + " to " + kills);
        }
            player.sendMessage("Done completed, " + i + " restored " + total + " kills");
    }
    @Command(names = { "removelife" }, permission = "command.lifesteal")
    public static void removelife(Player player) {
        // Toggles the REMOVE_LIFE flag the same way lifesteal toggles its own flag.
        if (player.hasMetadata("REMOVE_LIFE")) {
            player.removeMetadata("REMOVE_LIFE", FlashInstance.getInstance());
            player.sendMessage(ChatColor.RED + "Disabled Remove Life");
        } else {
            player.sendMessage(ChatColor.GREEN + "Enabled Remove Life");
            player.setMetadata("REMOVE_LIFE", new FixedMetadataValue(FlashInstance.getInstance(), true));
        }
    }

    @Command(names = "testnether", permission = "op")
    public static void nether(Player player) {

        for (Player onlinePlayer : Foxtrot.getInstance().getServer().getOnlinePlayers()) {
            // Reports each online player whose current world has the NETHER environment.
            if (onlinePlayer.getWorld().getEnvironment() == World.Environment.NETHER) {
                player.sendMessage(onlinePlayer.getName() + " is in nether");
            }
        }
    }
    @Command(names = {"broadcastperkkey"}, permission = "op")
    public static void broadcast(CommandSender sender, @Parameter(name = "target") Player target, @Parameter(name = "reward",wildcard = true) String reward) {
        Server server = Foxtrot.getInstance().getServer();
        // The target must be online for Proton to resolve the parameter. Color codes in the
        // target's name and in the reward are translated along with the fixed text.
        for (Player onlinePlayer : server.getOnlinePlayers()) {
            onlinePlayer.sendMessage("");
            onlinePlayer.sendMessage(ChatColor.translate("&a&lPerk Crate"));
            onlinePlayer.sendMessage(ChatColor.translate(target.getName() + " &chas won " + reward + "&c!"));
            onlinePlayer.sendMessage(ChatColor.translate("&7Purchase Perk Keys on our store at &fstore.example&7."));
            onlinePlayer.sendMessage("");
        }
    }

    @Command(names = {"loltest123"}, permission = "op")
    public static void execute(Player player, @Parameter(name = "target") String target, @Parameter(name = "text",wildcard = true) String text) {
        // "all", in any case, sends a fixed title and the given text as subtitle to everyone.
        // Otherwise only the named player gets the text as a title, and a name that matches no
        // player does nothing.
        if (target.equalsIgnoreCase("all")) {
            for (Player onlinePlayer : FlashInstance.getInstance().getServer().getOnlinePlayers()) {
                LunarClientAPI.getInstance().sendTitle(onlinePlayer, TitleType.TITLE, ChatColor.translate("hi guys"), Duration.ofSeconds(5));
                LunarClientAPI.getInstance().sendTitle(onlinePlayer, TitleType.SUBTITLE, ChatColor.translate(text), Duration.ofSeconds(5));
            }
            return;
        }
        Player targetPlayer = FlashInstance.getInstance().getServer().getPlayer(target);
        if (targetPlayer != null) {
            LunarClientAPI.getInstance().sendTitle(targetPlayer, TitleType.TITLE, ChatColor.translate(text), Duration.ofSeconds(5));

        }
    }

    @Command(names = { "deathswap" }, permission = "command.deathswap")
    public static void deathSwap(Player player, @Parameter(name = "target") Player target) {
        player.sendMessage(ChatColor.GREEN + "Activated deathswap with " + target.getName());

        new BukkitRunnable() {
            // Runs once a second (every 20 ticks) and counts down from 300. Because the counter
            // drops before the checks, the first run sees 299. The task runs until either player
            // goes offline.
            int seconds = 60 * 5;
            @Override
            public void run() {
                seconds--;

                if (!target.isOnline()) {
                    player.sendMessage(ChatColor.RED + "Your deathswap partner logged off!");
                    cancel();
                    return;
                }
                if (!player.isOnline()) {
                    target.sendMessage(ChatColor.RED + "Your deathswap partner logged off!!");
                    cancel();
                    return;
                }
                if (seconds <= 0) {
                    // The caller's location is copied before either teleport, so both moves use
                    // the positions from before the swap.
                    Location targetLocation = player.getLocation().clone();
                    player.teleport(target.getLocation().clone());
                    target.teleport(targetLocation);
                    // After a swap the counter is reset to 300, which is a multiple of 30, so the
                    // same run announces the next full five-minute countdown.
                    seconds = 60 * 5;
                }

                if (seconds % 30 == 0) {
                    player.sendMessage(ChatColor.RED + "Swapping positions in " + TimeUtils.formatIntoDetailedString(seconds) + "...");
                    target.sendMessage(ChatColor.RED + "Swapping positions in " + TimeUtils.formatIntoDetailedString(seconds) + "...");
                }

                // In the last ten seconds, from 10 down to 1, a message is sent every second; none
                // of these values is a multiple of 30, so they never double up with the
                // announcement above.
                if (seconds <= 10) {
                    player.sendMessage(ChatColor.RED + "Swapping positions in " + seconds + " seconds...");
                    target.sendMessage(ChatColor.RED + "Swapping positions in " + seconds + " seconds...");
                }
            }
        }.runTaskTimer(FlashInstance.getInstance(), 20L, 20L);
    }

    @Command(names = {"refreshplayer2"}, permission = "command.refresh")
    public static void refreshPlayer(Player player) {
        // Refreshes only the caller's own nametag, the same call the heart-display task repeats.
        LunarClientListener.updateNametag(player);
        player.sendMessage("Refreshed yourself");
    }
}
