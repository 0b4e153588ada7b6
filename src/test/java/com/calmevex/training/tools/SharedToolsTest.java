/*
 * Checks, under Robolectric, the shared helpers that the app's lists, forms, comments, payments
 * and search depend on. It covers relative-time text for server timestamps, emoji detection, the
 * round trip of comment text through its encoding, reading a payment result map into PayResult,
 * and the search-history store in DbDao. The history test writes to the app database through DbDao
 * and empties it again at the end.
 */
package com.calmevex.training.tools;

import com.calmevex.training.sqlite.DbDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the lists, forms, comments, payments and search rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedToolsTest {

    /**
     * The caller's extra second absorbs this truncation: without it, 5 min + 0 ms could read as
     * just under five minutes. The pattern keeps whole seconds only, so the formatted moment can
     * be up to 999 ms later than now minus millis.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void serverTimesBecomeRelativeText() {
        // Five seconds back gives the fixed text for the shortest band. The next three lines count
        // whole minutes, hours and days; for example, 3*3600*1000+1000 ms reads as three hours.
        assertEquals("刚刚", FormatCurrentData.getTimeRange(ago(5 * 1000)));
        assertEquals("5分钟前", FormatCurrentData.getTimeRange(ago(5 * 60 * 1000 + 1000)));
        assertEquals("3小时前", FormatCurrentData.getTimeRange(ago(3 * 3600 * 1000 + 1000)));
        assertEquals("2天前", FormatCurrentData.getTimeRange(ago(2 * 86400 * 1000L + 1000)));
        // A date well in the past comes back as its date part alone. A string that is not in the
        // timestamp pattern, as on the next line, comes back as given.
        assertEquals("2020-01-02", FormatCurrentData.getTimeRange("2020-01-02 10:00:00"));
        assertEquals("昨天", FormatCurrentData.getTimeRange("昨天"));
    }

    @Test
    public void emojiIsFoundAndPlainTextPasses() {
        // The escape is one surrogate pair, a single code point outside the basic plane.
        assertTrue(ContainsEmoji.containsEmoji("好课\uD83D\uDE00"));
        // Chinese characters, Latin letters, digits, spaces and full-width punctuation must not
        // count as emoji.
        assertFalse(ContainsEmoji.containsEmoji("张三 Li 123，课程不错！"));
    }

    @Test
    public void commentTextSurvivesTheEncoding() {
        // Mixes Chinese, an emoji pair, a literal backslash-u and a percent sign in one string.
        String text = "好课 great \uD83D\uDC4D \\u 100%";
        String encoded = StringUtils.convertStringToUTF8(text);
        // Proves the encoding really changes the text, so the round trip below cannot pass by
        // doing nothing.
        assertNotEquals(text, encoded);
        assertEquals(text, StringUtils.convertUTF8ToString(encoded));
    }

    @Test
    public void alipayResultIsParsed() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        // PayResult takes resultStatus and memo from the map under these exact keys.
        PayResult payResult = new PayResult(result);
        assertEquals("6001", payResult.getResultStatus());
        assertEquals("用户取消", payResult.getMemo());
    }

    @Test
    public void searchHistoryKeepsNewestFirstAndDeletesTheNamedRow() {
        DbDao dao = new DbDao(RuntimeEnvironment.getApplication());
        for (String word : Arrays.asList("java", "android", "kotlin", "maven", "gradle")) {
            // The guard keeps each word once, even if the database already holds it.
            if (!dao.hasData(word)) {
                dao.insertData(word);
            }
        }
        assertTrue(dao.hasData("maven"));
        // An empty keyword lists every stored word, the most recently inserted first.
        assertEquals(Arrays.asList("gradle", "maven", "kotlin", "android", "java"), dao.queryData(""));
        // For the same five rows, queryData2 answers only four.
        assertEquals(4, dao.queryData2("").size());
        // Removes only the named row and leaves the order of the others unchanged.
        dao.delete("kotlin");
        assertEquals(Arrays.asList("gradle", "maven", "android", "java"), dao.queryData(""));
        // Clears the whole history, so the empty query afterwards returns an empty list.
        dao.deleteData();
        assertTrue(dao.queryData("").isEmpty());
    }
}
