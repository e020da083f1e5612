/*
 * Covers DiskCache directly, CacheManager through BaseApplication.appCache, and the FormatUtils
 * and DateFormatUtils formats. The DiskCache tests build a folder holding one old file and open a
 * cache only once its scan has counted that folder's files. They write entries the way
 * CacheManager does, waiting for the clock to move before each write so every entry gets a later
 * access time. Eviction is then judged by which files still exist. The format tests switch the
 * default locale or time zone and restore it in finally, so later tests see the usual defaults.
 */
package com.talraro.library.tools;

import com.dorlavo.appleinvest.model.bean.response.Bank;
import com.talraro.library.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.waitFor;
import static org.junit.Assert.*;

/** The list cache the screens keep (CacheManager on DiskCache) and the money/date/mask formats. */
@RunWith(RobolectricTestRunner.class)
public class CacheAndFormatTest {

    /** A folder holding one 3-byte file left by an earlier run, older than anything written here. */
    private static File folderWithOldFile(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        dir.mkdirs();
        File old = new File(dir, "old");
        write(old, 3);
        // A modification time of 0 makes this file older than anything the test writes, so
        // least-recently-used eviction removes it first.
        old.setLastModified(0);
        return dir;
    }

    private static void write(File file, int bytes) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
    }

    /** A DiskCache on the folder, once its scan has counted the files already there. */
    private static DiskCache open(File dir, long maxSize, int maxCount) throws Exception {
        final DiskCache cache = new DiskCache(null, dir, maxSize, maxCount);
        // The file count is taken before the cache is used, so waitFor knows the number the scan
        // must reach.
        final int files = dir.list().length;
        waitFor("scan of " + dir, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cache.fileCount.get() == files;
            }
        });
        return cache;
    }

    /** Waits until the wall clock (DiskCache's access times) has moved on. */
    private static void later() throws Exception {
        final long now = System.currentTimeMillis();
        waitFor("clock", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until at least 2 ms have passed, so consecutive entries never share an
                // access time.
                return System.currentTimeMillis() > now + 1;
            }
        });
    }

    /** Stores bytes under the key the way CacheManager.put does: newFile, write, put. */
    private static void put(DiskCache cache, String key, int bytes) throws Exception {
        later();
        File file = cache.newFile(key);
        write(file, bytes);
        // Same order as CacheManager.put: newFile names the file for the key, the bytes are
        // written, and then put accounts for them.
        cache.put(file);
    }

    private static void assertKept(DiskCache cache, String keys, boolean kept) {
        for (String key : keys.split(",")) {
            // newFile only names the key's file here without creating it, so the file's existence
            // shows whether the entry survived.
            assertEquals(key, kept, cache.newFile(key).exists());
        }
    }

    @Test
    public void evictsLeastRecentlyUsedByCountThenBySize() throws Exception {
        File dir = folderWithOldFile("lru");
        // Limits of 10 bytes and 3 files, with old (3 bytes) already counted.
        DiskCache cache = open(dir, 10, 3);
        put(cache, "a", 3);
        put(cache, "b", 3);
        put(cache, "c", 3);
        // a, b, c and old make four files, one over the count of 3, so old goes as the least
        // recently used.
        assertFalse("the oldest file goes when the count is over", new File(dir, "old").exists());
        assertKept(cache, "a,b,c", true);

        later();
        cache.get("a"); // used: b is now the least recently used
        // d makes four files again, and b, untouched since it was written, is the one removed.
        put(cache, "d", 3);
        assertKept(cache, "b", false);
        assertKept(cache, "a,c,d", true);

        put(cache, "e", 5); // count drops c; 6 + 5 bytes > 10 drops a too
        assertKept(cache, "a,b,c", false);
        assertKept(cache, "d,e", true);
    }

    @Test
    public void nextInstanceCountsEarlierFilesAndRemoveAndClearGiveSpaceBack() throws Exception {
        File dir = folderWithOldFile("restart");
        // The first instance writes a (4 bytes) next to old (3 bytes), 7 of the 10 bytes.
        put(open(dir, 10, 3), "a", 4);
        DiskCache cache = open(dir, 10, 3); // as after a restart: old (3) + a (4) counted
        // b brings the total to 3 + 4 + 4 = 11 bytes, over 10, so old goes and a and b remain.
        put(cache, "b", 4);
        assertFalse(new File(dir, "old").exists());
        assertKept(cache, "a,b", true);

        later();
        // removeFile deletes a and gives back its 4 bytes. If those bytes were still counted, b +
        // c + a would be 12 and b would be evicted.
        assertTrue(cache.removeFile("a"));
        put(cache, "c", 4); // b + c = 8 bytes fit
        assertKept(cache, "a", false);
        assertKept(cache, "b,c", true);

        cache.clear();
        // clear deletes every file and resets the counts, so three 3-byte entries fit again
        // afterwards.
        assertEquals(0, dir.list().length);
        put(cache, "e", 3);
        put(cache, "f", 3);
        put(cache, "g", 3);
        assertKept(cache, "e,f,g", true);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void appCacheKeepsListsAcrossInstancesUntilRemovedOrCleared() {
        // appCache is shared across the app, so this test ends by clearing what it stored.
        CacheManager cache = BaseApplication.appCache;
        LinkedList<Bank> banks = new LinkedList<Bank>();
        Bank bank = new Bank();
        bank.setBankname("工商银行");
        banks.add(bank);
        cache.put("bank_list", banks);
        assertEquals("工商银行", ((LinkedList<Bank>) cache.get("bank_list")).get(0).getBankname());
        assertNull(cache.get("never_put"));

        // The next start of the app opens the same folder with a new instance.
        CacheManager next = CacheManager.get(new File(CacheManager.getCacheDir(RuntimeEnvironment.getApplication()), "."));
        // A different instance proves that the value read below comes from the folder, not from
        // the first instance's memory.
        assertNotSame(cache, next);
        assertEquals("工商银行", ((LinkedList<Bank>) next.get("bank_list")).get(0).getBankname());

        // Putting null under a key removes the entry, and the other instance sees it gone.
        cache.put("bank_list", null);
        assertNull(next.get("bank_list"));
        cache.put("coupons", "x");
        cache.clear();
        assertNull(cache.get("coupons"));
    }

    @Test
    public void aListPutAgainUnderItsKeyIsKept() {
        // Screens put each refresh under the same key; big values make the 50 MB limit near.
        CacheManager cache = BaseApplication.appCache;
        // 26 << 20 is 26 MiB, so two values together exceed the 50 MB limit. The second put must
        // replace the first rather than count both and evict itself.
        byte[] first = new byte[26 << 20];
        byte[] second = new byte[26 << 20];
        second[0] = 2;
        cache.put("projects", first);
        cache.put("projects", second);
        byte[] back = (byte[]) cache.get("projects");
        assertNotNull("the second put must not evict itself", back);
        assertEquals(2, back[0]);
        cache.remove("projects");
    }

    @Test
    public void moneyInFenShownAsYuanAndRates() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a device whose decimal mark is ','
        try {
            // Even under the German locale formatDouble uses '.' and two decimals: 123456 fen
            // gives 1234.56, and 5 fen gives 0.05.
            assertEquals("1234.56", FormatUtils.formatDouble(123456 / 100.0));
            assertEquals("0.05", FormatUtils.formatDouble(5 / 100.0));
            // Rounding is half up on the decimal value as written, so 1.005 gives 1.01 even though
            // its double lies just below 1.005.
            assertEquals("8.56", FormatUtils.roundToTwoDecimals(8.555));
            assertEquals("1.01", FormatUtils.roundToTwoDecimals(1.005));
            assertEquals("8.50", FormatUtils.roundToTwoDecimals(8.5));
            // InvestmentProjectDetailActivity: formatDouble(roundToTwoDecimals(left / 100.00))
            assertEquals("1234.57", FormatUtils.formatDouble(FormatUtils.roundToTwoDecimals(123456.5 / 100.00)));
            // formatDecimal drops trailing zeros: 8.50 gives 8.5, and 10.0 gives 10.
            assertEquals("8.5", FormatUtils.formatDecimal(8.50));
            assertEquals("10", FormatUtils.formatDecimal(10.0));
            assertEquals("7.25%", FormatUtils.formatPercent(7.25));
            // WealthPlanDetailActivity / HomeVipAdapter: "" + fen / 100.0
            assertEquals("12,345.00", FormatUtils.formatThousands(String.valueOf(1234500 / 100.0D), false));
            // 1000000000 / 100.0 prints as 1.0E7 in Java, so formatThousands must also read
            // exponent notation.
            assertEquals("10,000,000.00", FormatUtils.formatThousands("" + 1000000000 / 100.0, false));
            assertEquals("12,345", FormatUtils.formatThousands("12345.0", true));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void masksDurationsAndDates() {
        // The card keeps its first and last four digits, with two star groups between them. The
        // phone number keeps its first three and last four digits.
        assertEquals("6222 **** **** 7890", FormatUtils.maskBankCard("6222021234567890"));
        assertEquals("138****8000", FormatUtils.maskPhoneNumber("13800138000"));

        // formatDuration takes milliseconds and drops the remainder below a second, so 59999 gives
        // 59 seconds. Units above the largest nonzero one are left out, and lower units show even
        // at zero, as in 1分0秒.
        assertEquals("59秒", FormatUtils.formatDuration(59999));
        assertEquals("1分0秒", FormatUtils.formatDuration(60000));
        assertEquals("1时0分5秒", FormatUtils.formatDuration(3605000));
        assertEquals("1天1时1分1秒", FormatUtils.formatDuration(90061000));

        TimeZone zone = TimeZone.getDefault();
        // A fixed named zone makes the expected texts the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            long millis = 1457417100L * 1000L; // the server's seconds, as the screens multiply them
            assertEquals("2016-03-08", DateFormatUtils.formatMillis(millis, DateFormatUtils.dateFormat));
            assertEquals("2016.03.08 14:05", DateFormatUtils.formatMillis(millis, DateFormatUtils.dotDateTimeFormat));
            assertEquals("2016-03-08 02:05 下午", DateFormatUtils.formatMillis(millis, DateFormatUtils.dateTimeAmPmFormat));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
