/*
 * Holds two fixed schedules that map an integer time key to the list of sample file names for that
 * key, and hands one out by number. getPatternSet dispatches on its argument: 1 and 2 call the
 * matching private builder, which creates and fills a new HashMap on every call, and any other
 * number gets a new empty map, so nothing is cached or shared between calls. Inside a builder one
 * local list variable is reused: a new ArrayList gets one or two names and is then stored under
 * keys 200 apart, such as 67300, 67500 and 67700. Keys can repeat within a builder, and the last
 * put in source order decides which list a key holds.
 */
package com.dj.pad.music.pushpad.dubstep.samples;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods and no fields, so it needs no instance and keeps no state between calls.
 * Within this class only getPatternSet calls the two private builders, so any result a caller sees
 * has passed through that number check.
 */
public class SampleSchedule {
	
	
	// time key, sample file names
	private static Map<Integer, List<String>> buildPatternSetOne() {
		
		// Set one is kept in a HashMap, whose iteration order has nothing to do with key size:
		// code that walks the entries in time order has to sort the keys itself. A lookup succeeds
		// only on an exact integer; get(67350) returns null even though 67300 and 67500 are both
		// stored, because put and get compare whole Integer values and never round to a neighbour.
		Map<Integer, List<String>> schedMap = new HashMap<Integer, List<String>>();
		
			// put stores a reference to this list, not a copy, so the three keys of one group
			// share a single ArrayList instance; adding a name to the list reached through one of
			// them would show under the other two as well. Each later group assigns a new
			// ArrayList to this variable before adding names, which is what keeps the lists
			// already stored untouched; adding names without that reassignment would change the
			// previous group's entries.
			List<String> sampleFileName = new ArrayList<String>();
			sampleFileName.add("sam_rowe_uninvited_6_hat");

			
			// 67300 does not keep this hat list in the result: the snare group keyed 66900, 67100
			// and 67300 further down puts it again, and HashMap.put replaces the earlier value.
			// After the method finishes, 67300 maps to the snare list while 67500 and 67700 still
			// map to this hat list.
			schedMap.put(67300, sampleFileName);
			schedMap.put(67500, sampleFileName);
			schedMap.put(67700, sampleFileName);
			
				// The fresh list created here is what separates the synth_arp_2 entries from the
				// hat entries above. Its keys 45250, 45450 and 45650 are not put again anywhere in
				// this builder, so all three keep this list; the nearby hat group at 45100, 45300
				// and 45500 sits 150 lower and never shares an exact key with it.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
	
				
				schedMap.put(45250, sampleFileName);
				schedMap.put(45450, sampleFileName);
				schedMap.put(45650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				// Only 8600 keeps this hat list in the result. The group that adds bleep_boop and
				// snare, keyed 8000, 8200 and 8400, comes later and replaces 8400; the kick group
				// keyed 8800, 9000 and 9200 comes later still and replaces 8800. Moving either of
				// those groups above this one would reverse which list wins.
				schedMap.put(8400, sampleFileName);
				schedMap.put(8600, sampleFileName);
				schedMap.put(8800, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");

				
				// Each of these three keys is put again later in the method: 43700 and 43900 by
				// the hat group keyed 43500, 43700 and 43900, and 44100 by the kick group keyed
				// 44100, 44300 and 44500. Because the later put decides, the lookups for 43700,
				// 43900 and 44100 return those groups' lists, not the synth_arp_3 list built just
				// above.
				schedMap.put(43700, sampleFileName);
				schedMap.put(43900, sampleFileName);
				schedMap.put(44100, sampleFileName);
				
			
			
			
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_10_bass_2");

				
				// Keys 17150, 17350 and 17550 fall between the hat keys at 17050 and 17250 and the
				// kick keys at 17300 and 17500, but no integer is equal, so all three keep the
				// bass_2 list. Only an exact match triggers replacement, whatever the distance
				// between two keys.
				schedMap.put(17150, sampleFileName);
				schedMap.put(17350, sampleFileName);
				schedMap.put(17550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				// This snare group at 13450, 13650 and 13850 interleaves with the bass_2 group at
				// 13400, 13600 and 13800 placed further down; each pair is 50 apart, so both sets
				// of keys survive and the map holds six separate entries in that range.
				schedMap.put(13450, sampleFileName);
				schedMap.put(13650, sampleFileName);
				schedMap.put(13850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_22_hat_sizz");

				
				// None of 72750, 72950 or 73150 is safe from later groups: 73150 is put again by
				// the kick group keyed 73150, 73350 and 73550 near the end of the method, so it
				// ends with that kick list while 72750 and 72950 keep this hat_sizz list.
				schedMap.put(72750, sampleFileName);
				schedMap.put(72950, sampleFileName);
				schedMap.put(73150, sampleFileName);
				
			
				// A group can carry two names. ArrayList keeps insertion order, so a reader of
				// 53750, 53950 or 54150 gets synth_arp_2 first and bass_1 second. None of these
				// three keys is put again in set one, so this pair is what the result holds for
				// them.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
	
				
				schedMap.put(53750, sampleFileName);
				schedMap.put(53950, sampleFileName);
				schedMap.put(54150, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(24900, sampleFileName);
				schedMap.put(25100, sampleFileName);
				schedMap.put(25300, sampleFileName);
				
			
				// This list holds bleep_boop then snare. Other groups further down add the same
				// two names the other way round, for example the one keyed 4650, 4850 and 5050, so
				// a consumer that plays names in list order hears them in a different order at
				// those keys. The keys 11350, 11550 and 11750 are not repeated, so this pair
				// stays.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(11350, sampleFileName);
				schedMap.put(11550, sampleFileName);
				schedMap.put(11750, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// These hat keys at 11000, 11200 and 11400 sit 50 below the bleep_boop and snare
				// keys at 11350 and 11550 above; no value is equal, so both groups keep all their
				// entries in set one.
				schedMap.put(11000, sampleFileName);
				schedMap.put(11200, sampleFileName);
				schedMap.put(11400, sampleFileName);
				
				
			
			
			
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(66400, sampleFileName);
				schedMap.put(66600, sampleFileName);
				schedMap.put(66800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(16650, sampleFileName);
				schedMap.put(16850, sampleFileName);
				schedMap.put(17050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				// This group both takes keys from an earlier group and loses one to a later group.
				// 43700 and 43900 replace the synth_arp_3 entries put before, while 43500 is
				// replaced afterwards by the kick group keyed 43100, 43300 and 43500, so the hat
				// list ends up only under 43700 and 43900.
				schedMap.put(43500, sampleFileName);
				schedMap.put(43700, sampleFileName);
				schedMap.put(43900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				// 12200 does not keep the kick list: the hat group keyed 11800, 12000 and 12200
				// comes later and replaces it. Only 12400 and 12600 map to this kick list in the
				// result.
				schedMap.put(12200, sampleFileName);
				schedMap.put(12400, sampleFileName);
				schedMap.put(12600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(45100, sampleFileName);
				schedMap.put(45300, sampleFileName);
				schedMap.put(45500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(47650, sampleFileName);
				schedMap.put(47850, sampleFileName);
				schedMap.put(48050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				// 21150 is put again later by the hat group keyed 21150, 21350 and 21550, so it
				// ends with the hat list; 20750 and 20950 keep this snare list. The bass_3 group
				// keyed 20400, 20600 and 20800 sits beside these keys without touching them.
				schedMap.put(20750, sampleFileName);
				schedMap.put(20950, sampleFileName);
				schedMap.put(21150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_12_bass_4");

				
				schedMap.put(19400, sampleFileName);
				schedMap.put(19600, sampleFileName);
				schedMap.put(19800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				// These snare keys 29750, 29950 and 30150 lie 50 above the bass_3 keys 29700,
				// 29900 and 30100; none is equal, so all three keep the snare list whatever
				// happens to the bass_3 keys.
				schedMap.put(29750, sampleFileName);
				schedMap.put(29950, sampleFileName);
				schedMap.put(30150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_11_bass_3");

				
				schedMap.put(26900, sampleFileName);
				schedMap.put(27100, sampleFileName);
				schedMap.put(27300, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(23000, sampleFileName);
				schedMap.put(23200, sampleFileName);
				schedMap.put(23400, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(32800, sampleFileName);
				schedMap.put(33000, sampleFileName);
				schedMap.put(33200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				schedMap.put(38450, sampleFileName);
				schedMap.put(38650, sampleFileName);
				schedMap.put(38850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_11_bass_3");

				
				// Two of these keys change hands later: the hat group keyed 29500, 29700 and 29900
				// replaces 29700 and 29900, leaving 30100 as the only key that still maps to this
				// bass_3 list.
				schedMap.put(29700, sampleFileName);
				schedMap.put(29900, sampleFileName);
				schedMap.put(30100, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				// 30600 is put again later by the kick group keyed 30600, 30800 and 31000, so the
				// result maps it to kick; 30200 and 30400 keep this hat list.
				schedMap.put(30200, sampleFileName);
				schedMap.put(30400, sampleFileName);
				schedMap.put(30600, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");

				
				schedMap.put(61650, sampleFileName);
				schedMap.put(61850, sampleFileName);
				schedMap.put(62050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				// The last of these puts replaces the hat list stored at 67300 by the very first
				// group of the method; this snare list is therefore what a lookup of 67300
				// returns, alongside 66900 and 67100.
				schedMap.put(66900, sampleFileName);
				schedMap.put(67100, sampleFileName);
				schedMap.put(67300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_22_hat_sizz");

				
				schedMap.put(70950, sampleFileName);
				schedMap.put(71150, sampleFileName);
				schedMap.put(71350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");

				
				schedMap.put(55550, sampleFileName);
				schedMap.put(55750, sampleFileName);
				schedMap.put(55950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				// 43500 here replaces the hat entry stored earlier, and 43100 is in turn replaced
				// later by the hat group keyed 42700, 42900 and 43100. So within this kick group
				// only 43300 and 43500 keep the kick list once the method returns.
				schedMap.put(43100, sampleFileName);
				schedMap.put(43300, sampleFileName);
				schedMap.put(43500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(19250, sampleFileName);
				schedMap.put(19450, sampleFileName);
				schedMap.put(19650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(13950, sampleFileName);
				schedMap.put(14150, sampleFileName);
				schedMap.put(14350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");

				
				schedMap.put(49650, sampleFileName);
				schedMap.put(49850, sampleFileName);
				schedMap.put(50050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(48400, sampleFileName);
				schedMap.put(48600, sampleFileName);
				schedMap.put(48800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				// 6350 is replaced near the end of the method by the group that adds snare and
				// bleep_boop under 6350, 6550 and 6750, so only 5950 and 6150 keep this hat list.
				schedMap.put(5950, sampleFileName);
				schedMap.put(6150, sampleFileName);
				schedMap.put(6350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_17_kick");
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(70000, sampleFileName);
				schedMap.put(70200, sampleFileName);
				schedMap.put(70400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_10_bass_2");

				
				schedMap.put(14750, sampleFileName);
				schedMap.put(14950, sampleFileName);
				schedMap.put(15150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_10_bass_2");

				
				schedMap.put(13400, sampleFileName);
				schedMap.put(13600, sampleFileName);
				schedMap.put(13800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// 1550 is the smallest key in set one. 1950 here is put again later by the kick
				// group keyed 1950, 2150 and 2350, so it ends with the kick list; 1550 and 1750
				// keep this bleep_boop and hat pair.
				schedMap.put(1550, sampleFileName);
				schedMap.put(1750, sampleFileName);
				schedMap.put(1950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// 5500 is replaced later by the kick group keyed 5500, 5700 and 5900, leaving 5100
				// and 5300 as the only keys holding this hat list.
				schedMap.put(5100, sampleFileName);
				schedMap.put(5300, sampleFileName);
				schedMap.put(5500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				sampleFileName.add("sam_rowe_uninvited_22_hat_sizz");

				
				schedMap.put(70450, sampleFileName);
				schedMap.put(70650, sampleFileName);
				schedMap.put(70850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(39100, sampleFileName);
				schedMap.put(39300, sampleFileName);
				schedMap.put(39500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(38150, sampleFileName);
				schedMap.put(38350, sampleFileName);
				schedMap.put(38550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(45950, sampleFileName);
				schedMap.put(46150, sampleFileName);
				schedMap.put(46350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(23650, sampleFileName);
				schedMap.put(23850, sampleFileName);
				schedMap.put(24050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(64250, sampleFileName);
				schedMap.put(64450, sampleFileName);
				schedMap.put(64650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_12_bass_4");
				
				schedMap.put(21250, sampleFileName);
				schedMap.put(21450, sampleFileName);
				schedMap.put(21650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(34950, sampleFileName);
				schedMap.put(35150, sampleFileName);
				schedMap.put(35350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(34250, sampleFileName);
				schedMap.put(34450, sampleFileName);
				schedMap.put(34650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// 8000 is put again later by the bleep_boop and snare group keyed 8000, 8200 and
				// 8400, so in the result it maps to that pair; 7600 and 7800 keep this hat list.
				schedMap.put(7600, sampleFileName);
				schedMap.put(7800, sampleFileName);
				schedMap.put(8000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(46900, sampleFileName);
				schedMap.put(47100, sampleFileName);
				schedMap.put(47300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(71000, sampleFileName);
				schedMap.put(71200, sampleFileName);
				schedMap.put(71400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(66100, sampleFileName);
				schedMap.put(66300, sampleFileName);
				schedMap.put(66500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(31400, sampleFileName);
				schedMap.put(31600, sampleFileName);
				schedMap.put(31800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(10550, sampleFileName);
				schedMap.put(10750, sampleFileName);
				schedMap.put(10950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(16300, sampleFileName);
				schedMap.put(16500, sampleFileName);
				schedMap.put(16700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(27550, sampleFileName);
				schedMap.put(27750, sampleFileName);
				schedMap.put(27950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(18050, sampleFileName);
				schedMap.put(18250, sampleFileName);
				schedMap.put(18450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				// This group replaces two earlier entries: 8000 from the hat group keyed 7600 to
				// 8000, and 8400 from the hat group keyed 8400 to 8800. 8200 is new, so all three
				// keys of this group end with the bleep_boop and snare pair.
				schedMap.put(8000, sampleFileName);
				schedMap.put(8200, sampleFileName);
				schedMap.put(8400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// 17050 was already stored by the hat group keyed 16650, 16850 and 17050; this put
				// replaces it with a list that holds the same single name but is a separate
				// instance, so from here on 17050 shares its list with 17250 and 17450, not with
				// 16650 and 16850.
				schedMap.put(17050, sampleFileName);
				schedMap.put(17250, sampleFileName);
				schedMap.put(17450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(54600, sampleFileName);
				schedMap.put(54800, sampleFileName);
				schedMap.put(55000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_18_sticky");
				
				schedMap.put(16600, sampleFileName);
				schedMap.put(16800, sampleFileName);
				schedMap.put(17000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(40250, sampleFileName);
				schedMap.put(40450, sampleFileName);
				schedMap.put(40650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(57400, sampleFileName);
				schedMap.put(57600, sampleFileName);
				schedMap.put(57800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				// 5500 replaces the hat entry stored by the group keyed 5100, 5300 and 5500, so in
				// the result 5500 through 5900 all map to this kick list.
				schedMap.put(5500, sampleFileName);
				schedMap.put(5700, sampleFileName);
				schedMap.put(5900, sampleFileName);
				
			
				// Hat and synth_arp_3 are stored together under 36500, 36700 and 36900, but 36900
				// is put again later by the synth_arp_1 group keyed 36900, 37100 and 37300, so the
				// pair survives only at 36500 and 36700.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(36500, sampleFileName);
				schedMap.put(36700, sampleFileName);
				schedMap.put(36900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				// 35350 replaces the hat entry put earlier under 34950, 35150 and 35350, and 35750
				// is itself replaced later by the hat group keyed 35750, 35950 and 36150. Only
				// 35350 and 35550 keep this kick list.
				schedMap.put(35350, sampleFileName);
				schedMap.put(35550, sampleFileName);
				schedMap.put(35750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(21550, sampleFileName);
				schedMap.put(21750, sampleFileName);
				schedMap.put(21950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(27200, sampleFileName);
				schedMap.put(27400, sampleFileName);
				schedMap.put(27600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(63500, sampleFileName);
				schedMap.put(63700, sampleFileName);
				schedMap.put(63900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				// 73100 is put again later by the synth_arp_3 group keyed 73100, 73300 and 73500,
				// so it ends with that list; 72700 and 72900 keep this synth_arp_2 list.
				schedMap.put(72700, sampleFileName);
				schedMap.put(72900, sampleFileName);
				schedMap.put(73100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(17300, sampleFileName);
				schedMap.put(17500, sampleFileName);
				schedMap.put(17700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(47300, sampleFileName);
				schedMap.put(47500, sampleFileName);
				schedMap.put(47700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(44750, sampleFileName);
				schedMap.put(44950, sampleFileName);
				schedMap.put(45150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(65650, sampleFileName);
				schedMap.put(65850, sampleFileName);
				schedMap.put(66050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(62950, sampleFileName);
				schedMap.put(63150, sampleFileName);
				schedMap.put(63350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(45600, sampleFileName);
				schedMap.put(45800, sampleFileName);
				schedMap.put(46000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(63000, sampleFileName);
				schedMap.put(63200, sampleFileName);
				schedMap.put(63400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(55600, sampleFileName);
				schedMap.put(55800, sampleFileName);
				schedMap.put(56000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(10100, sampleFileName);
				schedMap.put(10300, sampleFileName);
				schedMap.put(10500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(42100, sampleFileName);
				schedMap.put(42300, sampleFileName);
				schedMap.put(42500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(46950, sampleFileName);
				schedMap.put(47150, sampleFileName);
				schedMap.put(47350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(30600, sampleFileName);
				schedMap.put(30800, sampleFileName);
				schedMap.put(31000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(56400, sampleFileName);
				schedMap.put(56600, sampleFileName);
				schedMap.put(56800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(53250, sampleFileName);
				schedMap.put(53450, sampleFileName);
				schedMap.put(53650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(50100, sampleFileName);
				schedMap.put(50300, sampleFileName);
				schedMap.put(50500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(46650, sampleFileName);
				schedMap.put(46850, sampleFileName);
				schedMap.put(47050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(36050, sampleFileName);
				schedMap.put(36250, sampleFileName);
				schedMap.put(36450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(51800, sampleFileName);
				schedMap.put(52000, sampleFileName);
				schedMap.put(52200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(15950, sampleFileName);
				schedMap.put(16150, sampleFileName);
				schedMap.put(16350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(28750, sampleFileName);
				schedMap.put(28950, sampleFileName);
				schedMap.put(29150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				sampleFileName.add("sam_rowe_uninvited_22_hat_sizz");
				
				schedMap.put(69500, sampleFileName);
				schedMap.put(69700, sampleFileName);
				schedMap.put(69900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(52600, sampleFileName);
				schedMap.put(52800, sampleFileName);
				schedMap.put(53000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(40400, sampleFileName);
				schedMap.put(40600, sampleFileName);
				schedMap.put(40800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(52650, sampleFileName);
				schedMap.put(52850, sampleFileName);
				schedMap.put(53050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(65150, sampleFileName);
				schedMap.put(65350, sampleFileName);
				schedMap.put(65550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(11800, sampleFileName);
				schedMap.put(12000, sampleFileName);
				schedMap.put(12200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(44400, sampleFileName);
				schedMap.put(44600, sampleFileName);
				schedMap.put(44800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_17_kick");
				
				// 71350 replaces the hat_sizz entry of the group keyed 70950, 71150 and 71350, and
				// 71750 is replaced later by the group that adds hat_sizz and synth_arp_1 under
				// 71750, 71950 and 72150. Only 71350 and 71550 keep this kick list.
				schedMap.put(71350, sampleFileName);
				schedMap.put(71550, sampleFileName);
				schedMap.put(71750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(34800, sampleFileName);
				schedMap.put(35000, sampleFileName);
				schedMap.put(35200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(3800, sampleFileName);
				schedMap.put(4000, sampleFileName);
				schedMap.put(4200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_16_b_day_party");
				
				schedMap.put(59250, sampleFileName);
				schedMap.put(59450, sampleFileName);
				schedMap.put(59650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(26350, sampleFileName);
				schedMap.put(26550, sampleFileName);
				schedMap.put(26750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(19750, sampleFileName);
				schedMap.put(19950, sampleFileName);
				schedMap.put(20150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(63900, sampleFileName);
				schedMap.put(64100, sampleFileName);
				schedMap.put(64300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(14700, sampleFileName);
				schedMap.put(14900, sampleFileName);
				schedMap.put(15100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_20_double_bass");
				
				schedMap.put(40350, sampleFileName);
				schedMap.put(40550, sampleFileName);
				schedMap.put(40750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(38600, sampleFileName);
				schedMap.put(38800, sampleFileName);
				schedMap.put(39000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(37350, sampleFileName);
				schedMap.put(37550, sampleFileName);
				schedMap.put(37750, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(62200, sampleFileName);
				schedMap.put(62400, sampleFileName);
				schedMap.put(62600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(41600, sampleFileName);
				schedMap.put(41800, sampleFileName);
				schedMap.put(42000, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(34600, sampleFileName);
				schedMap.put(34800, sampleFileName);
				schedMap.put(35000, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(40450, sampleFileName);
				schedMap.put(40650, sampleFileName);
				schedMap.put(40850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(64700, sampleFileName);
				schedMap.put(64900, sampleFileName);
				schedMap.put(65100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(49200, sampleFileName);
				schedMap.put(49400, sampleFileName);
				schedMap.put(49600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(22250, sampleFileName);
				schedMap.put(22450, sampleFileName);
				schedMap.put(22650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_24_dun_dun_dun_dun");
				
				schedMap.put(25200, sampleFileName);
				schedMap.put(25400, sampleFileName);
				schedMap.put(25600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(22600, sampleFileName);
				schedMap.put(22800, sampleFileName);
				schedMap.put(23000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(64300, sampleFileName);
				schedMap.put(64500, sampleFileName);
				schedMap.put(64700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(59300, sampleFileName);
				schedMap.put(59500, sampleFileName);
				schedMap.put(59700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(41200, sampleFileName);
				schedMap.put(41400, sampleFileName);
				schedMap.put(41600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(26700, sampleFileName);
				schedMap.put(26900, sampleFileName);
				schedMap.put(27100, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(42250, sampleFileName);
				schedMap.put(42450, sampleFileName);
				schedMap.put(42650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(38750, sampleFileName);
				schedMap.put(38950, sampleFileName);
				schedMap.put(39150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(41850, sampleFileName);
				schedMap.put(42050, sampleFileName);
				schedMap.put(42250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(31000, sampleFileName);
				schedMap.put(31200, sampleFileName);
				schedMap.put(31400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_24_dun_dun_dun_dun");
				
				schedMap.put(22000, sampleFileName);
				schedMap.put(22200, sampleFileName);
				schedMap.put(22400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				
				schedMap.put(9750, sampleFileName);
				schedMap.put(9950, sampleFileName);
				schedMap.put(10150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(21150, sampleFileName);
				schedMap.put(21350, sampleFileName);
				schedMap.put(21550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(52250, sampleFileName);
				schedMap.put(52450, sampleFileName);
				schedMap.put(52650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_12_bass_4");
				
				schedMap.put(18250, sampleFileName);
				schedMap.put(18450, sampleFileName);
				schedMap.put(18650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(56450, sampleFileName);
				schedMap.put(56650, sampleFileName);
				schedMap.put(56850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(50850, sampleFileName);
				schedMap.put(51050, sampleFileName);
				schedMap.put(51250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(64800, sampleFileName);
				schedMap.put(65000, sampleFileName);
				schedMap.put(65200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_17_kick");
				
				// 73150 replaces the hat_sizz entry stored earlier, and 73550 is the largest key
				// in set one. Since this and the synth_arp_3 group below both come after the
				// groups they overlap, they are the lists a caller finds at 73100 and 73150.
				schedMap.put(73150, sampleFileName);
				schedMap.put(73350, sampleFileName);
				schedMap.put(73550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(73100, sampleFileName);
				schedMap.put(73300, sampleFileName);
				schedMap.put(73500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(61700, sampleFileName);
				schedMap.put(61900, sampleFileName);
				schedMap.put(62100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(14250, sampleFileName);
				schedMap.put(14450, sampleFileName);
				schedMap.put(14650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(50450, sampleFileName);
				schedMap.put(50650, sampleFileName);
				schedMap.put(50850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(9250, sampleFileName);
				schedMap.put(9450, sampleFileName);
				schedMap.put(9650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(54700, sampleFileName);
				schedMap.put(54900, sampleFileName);
				schedMap.put(55100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(33500, sampleFileName);
				schedMap.put(33700, sampleFileName);
				schedMap.put(33900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_12_bass_4");
				
				schedMap.put(24100, sampleFileName);
				schedMap.put(24300, sampleFileName);
				schedMap.put(24500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(33900, sampleFileName);
				schedMap.put(34100, sampleFileName);
				schedMap.put(34300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(24500, sampleFileName);
				schedMap.put(24700, sampleFileName);
				schedMap.put(24900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(6700, sampleFileName);
				schedMap.put(6900, sampleFileName);
				schedMap.put(7100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(12650, sampleFileName);
				schedMap.put(12850, sampleFileName);
				schedMap.put(13050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(62600, sampleFileName);
				schedMap.put(62800, sampleFileName);
				schedMap.put(63000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_15_synth_arp_3");
				
				schedMap.put(57350, sampleFileName);
				schedMap.put(57550, sampleFileName);
				schedMap.put(57750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(46300, sampleFileName);
				schedMap.put(46500, sampleFileName);
				schedMap.put(46700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(29500, sampleFileName);
				schedMap.put(29700, sampleFileName);
				schedMap.put(29900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(4200, sampleFileName);
				schedMap.put(4400, sampleFileName);
				schedMap.put(4600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(28000, sampleFileName);
				schedMap.put(28200, sampleFileName);
				schedMap.put(28400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// 2350 does not keep this hat list: the kick group keyed 1950, 2150 and 2350 comes
				// later and replaces it. 2550 and 2750 keep the hat list.
				schedMap.put(2350, sampleFileName);
				schedMap.put(2550, sampleFileName);
				schedMap.put(2750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");
				
				schedMap.put(67250, sampleFileName);
				schedMap.put(67450, sampleFileName);
				schedMap.put(67650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(8800, sampleFileName);
				schedMap.put(9000, sampleFileName);
				schedMap.put(9200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(31700, sampleFileName);
				schedMap.put(31900, sampleFileName);
				schedMap.put(32100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(68650, sampleFileName);
				schedMap.put(68850, sampleFileName);
				schedMap.put(69050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(48050, sampleFileName);
				schedMap.put(48250, sampleFileName);
				schedMap.put(48450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(44100, sampleFileName);
				schedMap.put(44300, sampleFileName);
				schedMap.put(44500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(20150, sampleFileName);
				schedMap.put(20350, sampleFileName);
				schedMap.put(20550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(35750, sampleFileName);
				schedMap.put(35950, sampleFileName);
				schedMap.put(36150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(17750, sampleFileName);
				schedMap.put(17950, sampleFileName);
				schedMap.put(18150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(25550, sampleFileName);
				schedMap.put(25750, sampleFileName);
				schedMap.put(25950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");
				
				schedMap.put(1950, sampleFileName);
				schedMap.put(2150, sampleFileName);
				schedMap.put(2350, sampleFileName);
				
			
				// hat_sizz is added before synth_arp_1 here, while the group at 69500 adds them
				// the other way round; list order follows the add calls. 71750 in this group
				// replaces the kick entry stored earlier under 71350 to 71750.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_22_hat_sizz");
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(71750, sampleFileName);
				schedMap.put(71950, sampleFileName);
				schedMap.put(72150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				
				schedMap.put(32250, sampleFileName);
				schedMap.put(32450, sampleFileName);
				schedMap.put(32650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_12_bass_4");
				
				schedMap.put(28350, sampleFileName);
				schedMap.put(28550, sampleFileName);
				schedMap.put(28750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(61450, sampleFileName);
				schedMap.put(61650, sampleFileName);
				schedMap.put(61850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				schedMap.put(3350, sampleFileName);
				schedMap.put(3550, sampleFileName);
				schedMap.put(3750, sampleFileName);
				
			
				// Snare comes before bleep_boop in this list, the reverse of the group at 11350; a
				// consumer reading names in order sees the difference. None of 4650, 4850 or 5050
				// is put again, so this order is what the result holds there.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				
				schedMap.put(4650, sampleFileName);
				schedMap.put(4850, sampleFileName);
				schedMap.put(5050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");
				
				schedMap.put(58400, sampleFileName);
				schedMap.put(58600, sampleFileName);
				schedMap.put(58800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_18_sticky");
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				
				schedMap.put(15500, sampleFileName);
				schedMap.put(15700, sampleFileName);
				schedMap.put(15900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				
				schedMap.put(2850, sampleFileName);
				schedMap.put(3050, sampleFileName);
				schedMap.put(3250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				// 66400 was already stored by an earlier snare group; this put replaces it with a
				// new list that holds the same name, so the value is equal in content but is now
				// the instance shared with 66000 and 66200.
				schedMap.put(66000, sampleFileName);
				schedMap.put(66200, sampleFileName);
				schedMap.put(66400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_9_bass_1");

				
				schedMap.put(48650, sampleFileName);
				schedMap.put(48850, sampleFileName);
				schedMap.put(49050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(43800, sampleFileName);
				schedMap.put(44000, sampleFileName);
				schedMap.put(44200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(39450, sampleFileName);
				schedMap.put(39650, sampleFileName);
				schedMap.put(39850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(15100, sampleFileName);
				schedMap.put(15300, sampleFileName);
				schedMap.put(15500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_24_dun_dun_dun_dun");
				sampleFileName.add("sam_rowe_uninvited_6_hat");
				
				// 28200 and 28400 replace the snare entries of the group keyed 28000, 28200 and
				// 28400, so in the result those two keys map to this pair with dun_dun_dun_dun
				// first and hat second, and only 28000 keeps the snare list.
				schedMap.put(28200, sampleFileName);
				schedMap.put(28400, sampleFileName);
				schedMap.put(28600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				// 10100 replaces the hat entry stored by the group keyed 10100, 10300 and 10500,
				// so 9700, 9900 and 10100 all end with this snare list.
				schedMap.put(9700, sampleFileName);
				schedMap.put(9900, sampleFileName);
				schedMap.put(10100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_11_bass_3");

				
				schedMap.put(20400, sampleFileName);
				schedMap.put(20600, sampleFileName);
				schedMap.put(20800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_25_chug_chug");

				
				schedMap.put(22900, sampleFileName);
				schedMap.put(23100, sampleFileName);
				schedMap.put(23300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(51350, sampleFileName);
				schedMap.put(51550, sampleFileName);
				schedMap.put(51750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(37800, sampleFileName);
				schedMap.put(38000, sampleFileName);
				schedMap.put(38200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				schedMap.put(33150, sampleFileName);
				schedMap.put(33350, sampleFileName);
				schedMap.put(33550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				schedMap.put(24000, sampleFileName);
				schedMap.put(24200, sampleFileName);
				schedMap.put(24400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_12_bass_4");

				
				schedMap.put(25850, sampleFileName);
				schedMap.put(26050, sampleFileName);
				schedMap.put(26250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				schedMap.put(36950, sampleFileName);
				schedMap.put(37150, sampleFileName);
				schedMap.put(37350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(40950, sampleFileName);
				schedMap.put(41150, sampleFileName);
				schedMap.put(41350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");

				
				schedMap.put(36900, sampleFileName);
				schedMap.put(37100, sampleFileName);
				schedMap.put(37300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(23300, sampleFileName);
				schedMap.put(23500, sampleFileName);
				schedMap.put(23700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_13_synth_arp_1");

				
				schedMap.put(48850, sampleFileName);
				schedMap.put(49050, sampleFileName);
				schedMap.put(49250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_6_hat");

				
				schedMap.put(42700, sampleFileName);
				schedMap.put(42900, sampleFileName);
				schedMap.put(43100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(13000, sampleFileName);
				schedMap.put(13200, sampleFileName);
				schedMap.put(13400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_14_synth_arp_2");

				
				schedMap.put(71400, sampleFileName);
				schedMap.put(71600, sampleFileName);
				schedMap.put(71800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				schedMap.put(7150, sampleFileName);
				schedMap.put(7350, sampleFileName);
				schedMap.put(7550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");

				
				schedMap.put(39900, sampleFileName);
				schedMap.put(40100, sampleFileName);
				schedMap.put(40300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_1_kick");

				
				schedMap.put(29150, sampleFileName);
				schedMap.put(29350, sampleFileName);
				schedMap.put(29550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_17_kick");

				
				schedMap.put(68700, sampleFileName);
				schedMap.put(68900, sampleFileName);
				schedMap.put(69100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_uninvited_3_snare");
				sampleFileName.add("sam_rowe_uninvited_8_bleep_boop");
				
				// 6350 replaces the hat entry stored under 5950, 6150 and 6350. Because this is
				// the last group, nothing after it can replace these three keys.
				schedMap.put(6350, sampleFileName);
				schedMap.put(6550, sampleFileName);
				schedMap.put(6750, sampleFileName);
				
			
				
		// The map goes straight back to getPatternSet and on to its caller with no copy and no
		// wrapper, so the caller owns a modifiable HashMap that no other call sees.
		return schedMap;
		
	}
	
	
	/**
	 * Returns set one for 1, set two for 2 and an empty map for anything else, never null. Each
	 * call builds its map again from scratch, so two calls with the same number give two
	 * independent maps, and changes one caller makes to its map or lists do not reach another.
	 */
	public static Map<Integer, List<String>> getPatternSet(int setNumber) {

		// Allocated on every call, even when the number is 1 or 2 and a builder's map is returned
		// instead. Returning a new empty HashMap rather than null lets a caller iterate or call
		// get without a null check.
		Map<Integer, List<String>> emptyMap = new HashMap<Integer, List<String>>();
	
		// Only the exact value 1 selects set one; there is no range or clamping.
		if (setNumber == 1) {
			return buildPatternSetOne();
		}
		else if (setNumber == 2) {
			// Only the exact value 2 selects set two.
			return buildPatternSetTwo();
		}

		// Reached for 0, negative numbers and anything above 2; the caller gets an empty map, so a
		// lookup of any time key returns null and iteration finds nothing.
		return emptyMap;
	}

	/**
	 * Builds set two with the same pattern as set one but in its own HashMap, so keys that occur
	 * in both, such as 67300, 45250 or 43700, never interact. Keys here run from 850 up to 75300,
	 * and the same rule holds: the last put of a key in source order decides its list.
	 */
	private static Map<Integer, List<String>> buildPatternSetTwo() {
		
		// A new HashMap per call, so set two is rebuilt in full each time getPatternSet(2) runs
		// and the caller may change it freely.
		Map<Integer, List<String>> schedMap = new HashMap<Integer, List<String>>();
		
		
			// As in set one, the list is stored by reference under three keys, and each later
			// group assigns a new ArrayList first so the lists already stored are left as they
			// are.
			List<String> sampleFileName = new ArrayList<String>();
			sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
			
			schedMap.put(38950, sampleFileName);
			schedMap.put(39150, sampleFileName);
			schedMap.put(39350, sampleFileName);
			
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				// Two of these keys are put again later: 67300 by the riser_roll group keyed
				// 66900, 67100 and 67300, and 67700 by the riser_roll group keyed 67700, 67900 and
				// 68100. Only 67500 keeps this snare list in the result.
				schedMap.put(67300, sampleFileName);
				schedMap.put(67500, sampleFileName);
				schedMap.put(67700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_7_snare_2");
	
				
				// 45250, 45450 and 45650 also appear in set one with different names; since each
				// builder fills its own map, this snare_2 list is what set two returns for them.
				schedMap.put(45250, sampleFileName);
				schedMap.put(45450, sampleFileName);
				schedMap.put(45650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_25_synth_1");
	
				
				schedMap.put(43700, sampleFileName);
				schedMap.put(43900, sampleFileName);
				schedMap.put(44100, sampleFileName);
				
			
			
			
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(5550, sampleFileName);
				schedMap.put(5750, sampleFileName);
				schedMap.put(5950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				// 27450 is put again later by the bass_1 group keyed 27050, 27250 and 27450, so it
				// ends with bass_1; 27650 and 27850 keep this bass_2 list.
				schedMap.put(27450, sampleFileName);
				schedMap.put(27650, sampleFileName);
				schedMap.put(27850, sampleFileName);
				
			
				// Two names stored together: synth_1 is added first and snare_down second, and an
				// ArrayList returns them in that order. None of 42400, 42600 or 42800 is put again
				// in set two, so this pair stays.
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_25_synth_1");
				sampleFileName.add("sam_rowe_luna_stepmas_20_snare_down");
	
				
				schedMap.put(42400, sampleFileName);
				schedMap.put(42600, sampleFileName);
				schedMap.put(42800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(14000, sampleFileName);
				schedMap.put(14200, sampleFileName);
				schedMap.put(14400, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(65850, sampleFileName);
				schedMap.put(66050, sampleFileName);
				schedMap.put(66250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(59850, sampleFileName);
				schedMap.put(60050, sampleFileName);
				schedMap.put(60250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_29_want_u_2_listen");
	
				
				// 37450 is put again later by the bass_2 group keyed 37050, 37250 and 37450, so
				// only 37650 and 37850 keep this want_u_2_listen list.
				schedMap.put(37450, sampleFileName);
				schedMap.put(37650, sampleFileName);
				schedMap.put(37850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// All three hat keys here are put again later: 11000 by the kick group keyed
				// 10600, 10800 and 11000, and 11200 and 11400 by the melody group keyed 11200,
				// 11400 and 11600. Lookups of these keys therefore return those lists.
				schedMap.put(11000, sampleFileName);
				schedMap.put(11200, sampleFileName);
				schedMap.put(11400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				// 12900 is replaced later by the hat group keyed 12500, 12700 and 12900, and 13300
				// by the kick group keyed 13300, 13500 and 13700, so only 13100 keeps this snare
				// list.
				schedMap.put(12900, sampleFileName);
				schedMap.put(13100, sampleFileName);
				schedMap.put(13300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(71450, sampleFileName);
				schedMap.put(71650, sampleFileName);
				schedMap.put(71850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 73450 is put again by the kick group placed directly below, which replaces this
				// hat list there; only 73650 and 73850 keep it.
				schedMap.put(73450, sampleFileName);
				schedMap.put(73650, sampleFileName);
				schedMap.put(73850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");				
				
				schedMap.put(21300, sampleFileName);
				schedMap.put(21500, sampleFileName);
				schedMap.put(21700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				// This kick list takes 73450 from the hat group just above, while 73050 is
				// replaced later by the snare group keyed 72650, 72850 and 73050, so the kick list
				// ends up under 73250 and 73450.
				schedMap.put(73050, sampleFileName);
				schedMap.put(73250, sampleFileName);
				schedMap.put(73450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 19400 is put again later by the kick group keyed 19000, 19200 and 19400, leaving
				// 19600 and 19800 with this hat list.
				schedMap.put(19400, sampleFileName);
				schedMap.put(19600, sampleFileName);
				schedMap.put(19800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(29750, sampleFileName);
				schedMap.put(29950, sampleFileName);
				schedMap.put(30150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 18300 is replaced later by the kick group keyed 17900, 18100 and 18300; 18500
				// and 18700 keep the hat list.
				schedMap.put(18300, sampleFileName);
				schedMap.put(18500, sampleFileName);
				schedMap.put(18700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_15_bass_4");
	
				
				schedMap.put(40350, sampleFileName);
				schedMap.put(40550, sampleFileName);
				schedMap.put(40750, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_25_synth_1");
	
				
				schedMap.put(41550, sampleFileName);
				schedMap.put(41750, sampleFileName);
				schedMap.put(41950, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_20_snare_down");
	
				
				schedMap.put(41600, sampleFileName);
				schedMap.put(41800, sampleFileName);
				schedMap.put(42000, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				// 34600 is replaced later by the bass_1 group keyed 34200, 34400 and 34600, so
				// this bass_2 list ends up only under 34800 and 35000.
				schedMap.put(34600, sampleFileName);
				schedMap.put(34800, sampleFileName);
				schedMap.put(35000, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				// 10600 is replaced later by the snare group keyed 10200, 10400 and 10600, while
				// 11000 here replaces the earlier hat entry. The kick list ends up under 10800 and
				// 11000.
				schedMap.put(10600, sampleFileName);
				schedMap.put(10800, sampleFileName);
				schedMap.put(11000, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(33850, sampleFileName);
				schedMap.put(34050, sampleFileName);
				schedMap.put(34250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(17500, sampleFileName);
				schedMap.put(17700, sampleFileName);
				// 17900 is replaced later by the kick group keyed 17900, 18100 and 18300, so 17500
				// and 17700 keep this snare list.
				schedMap.put(17900, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(30200, sampleFileName);
				schedMap.put(30400, sampleFileName);
				// 30600 is put again later by the over_pass group keyed 30600, 30800 and 31000,
				// leaving 30200 and 30400 with bass_2.
				schedMap.put(30600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(34850, sampleFileName);
				schedMap.put(35050, sampleFileName);
				schedMap.put(35250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(25000, sampleFileName);
				schedMap.put(25200, sampleFileName);
				schedMap.put(25400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_16_riser_roll");
	
				
				schedMap.put(66900, sampleFileName);
				schedMap.put(67100, sampleFileName);
				// 67300 here replaces the snare entry stored by the group keyed 67300, 67500 and
				// 67700, so all three keys of this riser_roll group, 66900, 67100 and 67300, map
				// to it in the result.
				schedMap.put(67300, sampleFileName);
				
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(31850, sampleFileName);
				schedMap.put(32050, sampleFileName);
				schedMap.put(32250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(6000, sampleFileName);
				schedMap.put(6200, sampleFileName);
				schedMap.put(6400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_26_synth_2");
	
				
				schedMap.put(45700, sampleFileName);
				schedMap.put(45900, sampleFileName);
				schedMap.put(46100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(37950, sampleFileName);
				schedMap.put(38150, sampleFileName);
				schedMap.put(38350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(20050, sampleFileName);
				schedMap.put(20250, sampleFileName);
				schedMap.put(20450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(64300, sampleFileName);
				schedMap.put(64500, sampleFileName);
				schedMap.put(64700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				// 9050 is replaced later by the snare group keyed 8650, 8850 and 9050, so this
				// kick list keeps only 9250 and 9450.
				schedMap.put(9050, sampleFileName);
				schedMap.put(9250, sampleFileName);
				schedMap.put(9450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(19700, sampleFileName);
				schedMap.put(19900, sampleFileName);
				schedMap.put(20100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(23250, sampleFileName);
				schedMap.put(23450, sampleFileName);
				// 23650 is replaced later by the im_sorry group keyed 23650, 23850 and 24050;
				// 23250 and 23450 keep this snare list.
				schedMap.put(23650, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(69050, sampleFileName);
				schedMap.put(69250, sampleFileName);
				schedMap.put(69450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(31550, sampleFileName);
				schedMap.put(31750, sampleFileName);
				schedMap.put(31950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(26700, sampleFileName);
				schedMap.put(26900, sampleFileName);
				schedMap.put(27100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(12050, sampleFileName);
				schedMap.put(12250, sampleFileName);
				schedMap.put(12450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(60200, sampleFileName);
				schedMap.put(60400, sampleFileName);
				// 60600 is put again later by the hat group keyed 60600, 60800 and 61000, so this
				// kick list keeps only 60200 and 60400.
				schedMap.put(60600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(11600, sampleFileName);
				schedMap.put(11800, sampleFileName);
				schedMap.put(12000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(14450, sampleFileName);
				schedMap.put(14650, sampleFileName);
				schedMap.put(14850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(21750, sampleFileName);
				schedMap.put(21950, sampleFileName);
				// 22150 is replaced later by the snare group keyed 22150, 22350 and 22550; 21750
				// and 21950 keep the hat list.
				schedMap.put(22150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_8_ha_ha_he_he");
	
				
				schedMap.put(8150, sampleFileName);
				schedMap.put(8350, sampleFileName);
				schedMap.put(8550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(6450, sampleFileName);
				schedMap.put(6650, sampleFileName);
				schedMap.put(6850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(71850, sampleFileName);
				schedMap.put(72050, sampleFileName);
				// 72250 is replaced later by the hat group keyed 72250, 72450 and 72650, so this
				// kick list ends up under 71850 and 72050.
				schedMap.put(72250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_14_chip_tune");
	
				
				schedMap.put(27750, sampleFileName);
				schedMap.put(27950, sampleFileName);
				schedMap.put(28150, sampleFileName);
				
			
				
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(28650, sampleFileName);
				schedMap.put(28850, sampleFileName);
				schedMap.put(29050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_16_riser_roll");
	
				
				schedMap.put(64800, sampleFileName);
				schedMap.put(65000, sampleFileName);
				schedMap.put(65200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				// 72650 is replaced later by that hat group as well, while 73050 here replaces a
				// kick entry; the snare list ends up under 72850 and 73050.
				schedMap.put(72650, sampleFileName);
				schedMap.put(72850, sampleFileName);
				schedMap.put(73050, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(66450, sampleFileName);
				schedMap.put(66650, sampleFileName);
				schedMap.put(66850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_28_synth_4");
	
				
				schedMap.put(47800, sampleFileName);
				schedMap.put(48000, sampleFileName);
				schedMap.put(48200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(27050, sampleFileName);
				schedMap.put(27250, sampleFileName);
				schedMap.put(27450, sampleFileName);
				
			
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 59550 is replaced later by the kick group keyed 59150, 59350 and 59550, leaving
				// 59750 and 59950 with this hat list.
				schedMap.put(59550, sampleFileName);
				schedMap.put(59750, sampleFileName);
				schedMap.put(59950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_6_hats");
	
				
				schedMap.put(54500, sampleFileName);
				schedMap.put(54700, sampleFileName);
				schedMap.put(54900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_11_bass_3");
	
				
				schedMap.put(29400, sampleFileName);
				schedMap.put(29600, sampleFileName);
				// 29400 is replaced later by the bass_2 group keyed 29000, 29200 and 29400, so
				// only 29600 and 29800 keep this bass_3 list.
				schedMap.put(29800, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 63600 is replaced later by the kick group keyed 63200, 63400 and 63600; 63800
				// and 64000 keep the hat list.
				schedMap.put(63600, sampleFileName);
				schedMap.put(63800, sampleFileName);
				schedMap.put(64000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_3_snare_1");
	
				
				schedMap.put(50450, sampleFileName);
				schedMap.put(50650, sampleFileName);
				schedMap.put(50850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(16500, sampleFileName);
				schedMap.put(16700, sampleFileName);
				schedMap.put(16900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(60900, sampleFileName);
				schedMap.put(61100, sampleFileName);
				// 61300 is replaced later by the kick group keyed 61300, 61500 and 61700, leaving
				// 60900 and 61100 with this snare list.
				schedMap.put(61300, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(20550, sampleFileName);
				schedMap.put(20750, sampleFileName);
				schedMap.put(20950, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(33500, sampleFileName);
				schedMap.put(33700, sampleFileName);
				schedMap.put(33900, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_30_im_sorry");
	
				
				schedMap.put(23650, sampleFileName);
				schedMap.put(23850, sampleFileName);
				schedMap.put(24050, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				// 62000 is replaced later by the hat group keyed 61600, 61800 and 62000, so 62200
				// and 62400 keep the snare list.
				schedMap.put(62000, sampleFileName);
				schedMap.put(62200, sampleFileName);
				schedMap.put(62400, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(72250, sampleFileName);
				schedMap.put(72450, sampleFileName);
				schedMap.put(72650, sampleFileName);

				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(9500, sampleFileName);
				schedMap.put(9700, sampleFileName);
				schedMap.put(9900, sampleFileName);

				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 69800 is put again later by the kick group keyed 69400, 69600 and 69800, so
				// 70000 and 70200 are the keys still holding this hat list.
				schedMap.put(69800, sampleFileName);
				schedMap.put(70000, sampleFileName);
				schedMap.put(70200, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(58800, sampleFileName);
				schedMap.put(59000, sampleFileName);
				schedMap.put(59200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(17200, sampleFileName);
				schedMap.put(17400, sampleFileName);
				schedMap.put(17600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(62850, sampleFileName);
				schedMap.put(63050, sampleFileName);
				schedMap.put(63250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				// 10200 is replaced later by the ha_ha_he_he group keyed 9800, 10000 and 10200,
				// while 10600 here replaces the earlier kick entry; the snare list ends up under
				// 10400 and 10600.
				schedMap.put(10200, sampleFileName);
				schedMap.put(10400, sampleFileName);
				schedMap.put(10600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_4_bass_droid");
	
				
				schedMap.put(35900, sampleFileName);
				schedMap.put(36100, sampleFileName);
				schedMap.put(36300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(71000, sampleFileName);
				schedMap.put(71200, sampleFileName);
				schedMap.put(71400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				// 65500 is replaced later by the kick group keyed 65100, 65300 and 65500, so 65700
				// and 65900 keep this snare list.
				schedMap.put(65500, sampleFileName);
				schedMap.put(65700, sampleFileName);
				schedMap.put(65900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(7800, sampleFileName);
				schedMap.put(8000, sampleFileName);
				schedMap.put(8200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(34200, sampleFileName);
				schedMap.put(34400, sampleFileName);
				schedMap.put(34600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(29000, sampleFileName);
				schedMap.put(29200, sampleFileName);
				schedMap.put(29400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(37050, sampleFileName);
				schedMap.put(37250, sampleFileName);
				schedMap.put(37450, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_18_hi_synth_3");
	
				
				schedMap.put(32200, sampleFileName);
				schedMap.put(32400, sampleFileName);
				schedMap.put(32600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(74450, sampleFileName);
				schedMap.put(74650, sampleFileName);
				schedMap.put(74850, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(22950, sampleFileName);
				schedMap.put(23150, sampleFileName);
				schedMap.put(23350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(14850, sampleFileName);
				schedMap.put(15050, sampleFileName);
				schedMap.put(15250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_5_build");
	
				
				// 850 is the smallest key in set two, lower than any key in set one, whose
				// smallest is 1550.
				schedMap.put(850, sampleFileName);
				schedMap.put(1050, sampleFileName);
				schedMap.put(1250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(7300, sampleFileName);
				schedMap.put(7500, sampleFileName);
				schedMap.put(7700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_16_riser_roll");
	
				
				schedMap.put(66000, sampleFileName);
				schedMap.put(66200, sampleFileName);
				schedMap.put(66400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				// 35550 is replaced later by the bass_1 group keyed 35150, 35350 and 35550,
				// leaving 35750 and 35950 with bass_2.
				schedMap.put(35550, sampleFileName);
				schedMap.put(35750, sampleFileName);
				schedMap.put(35950, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(61300, sampleFileName);
				schedMap.put(61500, sampleFileName);
				schedMap.put(61700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				// 19000 is replaced later by the snare group keyed 18600, 18800 and 19000, while
				// 19400 here replaces a hat entry; this kick list ends up under 19200 and 19400.
				schedMap.put(19000, sampleFileName);
				schedMap.put(19200, sampleFileName);
				schedMap.put(19400, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(63950, sampleFileName);
				schedMap.put(64150, sampleFileName);
				schedMap.put(64350, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(13700, sampleFileName);
				schedMap.put(13900, sampleFileName);
				schedMap.put(14100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_27_synth_3");
	
				
				schedMap.put(46700, sampleFileName);
				schedMap.put(46900, sampleFileName);
				schedMap.put(47100, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(12500, sampleFileName);
				schedMap.put(12700, sampleFileName);
				schedMap.put(12900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_31_piano_fall");
	
				
				schedMap.put(62300, sampleFileName);
				schedMap.put(62500, sampleFileName);
				schedMap.put(62700, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_26_synth_2");
	
				
				schedMap.put(44150, sampleFileName);
				schedMap.put(44350, sampleFileName);
				schedMap.put(44550, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(65100, sampleFileName);
				schedMap.put(65300, sampleFileName);
				schedMap.put(65500, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(20850, sampleFileName);
				schedMap.put(21050, sampleFileName);
				schedMap.put(21250, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_26_synth_2");
	
				
				schedMap.put(46350, sampleFileName);
				schedMap.put(46550, sampleFileName);
				schedMap.put(46750, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_13_melody");
	
				
				// Three keys change hands here: 11200 and 11400 replace the hat entries stored
				// earlier, and 11600 replaces the snare entry of the group keyed 11600, 11800 and
				// 12000.
				schedMap.put(11200, sampleFileName);
				schedMap.put(11400, sampleFileName);
				schedMap.put(11600, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(22550, sampleFileName);
				schedMap.put(22750, sampleFileName);
				schedMap.put(22950, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_26_synth_2");
	
				
				schedMap.put(44750, sampleFileName);
				schedMap.put(44950, sampleFileName);
				schedMap.put(45150, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(61600, sampleFileName);
				schedMap.put(61800, sampleFileName);
				schedMap.put(62000, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(17900, sampleFileName);
				schedMap.put(18100, sampleFileName);
				schedMap.put(18300, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				// 75300 is the largest key in set two; 75100 and 75300 are not put by any other
				// group here, so code that takes the highest key as the end of the schedule would
				// find this hat list.
				schedMap.put(74900, sampleFileName);
				schedMap.put(75100, sampleFileName);
				schedMap.put(75300, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_10_bass_2");
	
				
				schedMap.put(38500, sampleFileName);
				schedMap.put(38700, sampleFileName);
				schedMap.put(38900, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_8_ha_ha_he_he");
	
				
				schedMap.put(9800, sampleFileName);
				schedMap.put(10000, sampleFileName);
				schedMap.put(10200, sampleFileName);
				
			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(59150, sampleFileName);
				schedMap.put(59350, sampleFileName);
				schedMap.put(59550, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(33150, sampleFileName);
				schedMap.put(33350, sampleFileName);
				schedMap.put(33550, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(36650, sampleFileName);
				schedMap.put(36850, sampleFileName);
				schedMap.put(37050, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(18600, sampleFileName);
				schedMap.put(18800, sampleFileName);
				schedMap.put(19000, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(26100, sampleFileName);
				schedMap.put(26300, sampleFileName);
				schedMap.put(26500, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_12_over_pass");
	
				
				// 30600 here replaces the bass_2 entry stored under 30200, 30400 and 30600, so all
				// three over_pass keys keep this list.
				schedMap.put(30600, sampleFileName);
				schedMap.put(30800, sampleFileName);
				schedMap.put(31000, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(74000, sampleFileName);
				schedMap.put(74200, sampleFileName);
				schedMap.put(74400, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(70550, sampleFileName);
				schedMap.put(70750, sampleFileName);
				schedMap.put(70950, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(8650, sampleFileName);
				schedMap.put(8850, sampleFileName);
				schedMap.put(9050, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(16150, sampleFileName);
				schedMap.put(16350, sampleFileName);
				schedMap.put(16550, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(62550, sampleFileName);
				schedMap.put(62750, sampleFileName);
				schedMap.put(62950, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(15200, sampleFileName);
				schedMap.put(15400, sampleFileName);
				schedMap.put(15600, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				// 13300 replaces a snare entry and 13700 replaces a hat entry stored earlier, so
				// every key of this kick group holds this list in the result.
				schedMap.put(13300, sampleFileName);
				schedMap.put(13500, sampleFileName);
				schedMap.put(13700, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(22150, sampleFileName);
				schedMap.put(22350, sampleFileName);
				schedMap.put(22550, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_21_synth_arp");
	
				
				schedMap.put(50950, sampleFileName);
				schedMap.put(51150, sampleFileName);
				schedMap.put(51350, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_3_snare_1");
	
				
				schedMap.put(49450, sampleFileName);
				schedMap.put(49650, sampleFileName);
				schedMap.put(49850, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_9_bass_1");
	
				
				schedMap.put(35150, sampleFileName);
				schedMap.put(35350, sampleFileName);
				schedMap.put(35550, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(63200, sampleFileName);
				schedMap.put(63400, sampleFileName);
				schedMap.put(63600, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_16_riser_roll");
	
				
				schedMap.put(67700, sampleFileName);
				schedMap.put(67900, sampleFileName);
				schedMap.put(68100, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_32_riser");
	
				
				schedMap.put(56250, sampleFileName);
				schedMap.put(56450, sampleFileName);
				schedMap.put(56650, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(15650, sampleFileName);
				schedMap.put(15850, sampleFileName);
				schedMap.put(16050, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_29_want_u_2_listen");
	
				
				schedMap.put(53600, sampleFileName);
				schedMap.put(53800, sampleFileName);
				schedMap.put(54000, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(16850, sampleFileName);
				schedMap.put(17050, sampleFileName);
				schedMap.put(17250, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_17_kick");
	
				
				schedMap.put(69400, sampleFileName);
				schedMap.put(69600, sampleFileName);
				schedMap.put(69800, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(70150, sampleFileName);
				schedMap.put(70350, sampleFileName);
				// 70550 replaces the kick entry of the group keyed 70550, 70750 and 70950, so this
				// snare list ends up under 70150, 70350 and 70550.
				schedMap.put(70550, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_19_snare");
	
				
				schedMap.put(6850, sampleFileName);
				schedMap.put(7050, sampleFileName);
				schedMap.put(7250, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_22_hat");
	
				
				schedMap.put(60600, sampleFileName);
				schedMap.put(60800, sampleFileName);
				schedMap.put(61000, sampleFileName);

			
				sampleFileName = new ArrayList<String>();
				sampleFileName.add("sam_rowe_luna_stepmas_25_synth_1");
	
				
				// Last group of set two; no later put can replace 43150, 43350 or 43550, and none
				// of them was stored before, so all three keep synth_1.
				schedMap.put(43150, sampleFileName);
				schedMap.put(43350, sampleFileName);
				schedMap.put(43550, sampleFileName);

			

		// Returned without a copy; the caller gets this HashMap and the lists inside it, which no
		// other call to getPatternSet shares.
		return schedMap;
		
	}
	
}
