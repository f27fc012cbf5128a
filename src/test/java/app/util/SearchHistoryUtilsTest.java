package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import com.melrania.eatcurry.AppTestBase;

import org.junit.Test;

/**
 * The search screen's history: newest last, no repeats, the latest ten shown, cleared on demand.
 */
public class SearchHistoryUtilsTest extends AppTestBase {

    @Test
    public void keepsTheLatestTenWithoutRepeatsAndClears() {
        assertTrue(SearchHistoryUtils.getSearchHistory().isEmpty());
        SearchHistoryUtils.saveSearchHistory("咖喱");
        SearchHistoryUtils.saveSearchHistory("面");
        SearchHistoryUtils.saveSearchHistory("咖喱");
        assertEquals(Arrays.asList("面", "咖喱"), SearchHistoryUtils.getSearchHistory());

        for (int i = 0; i < 11; i++) {
            SearchHistoryUtils.saveSearchHistory("k" + i);
        }
        assertEquals(10, SearchHistoryUtils.getSearchHistory().size());
        assertEquals("k1", SearchHistoryUtils.getSearchHistory().get(0));
        assertEquals("k10", SearchHistoryUtils.getSearchHistory().get(9));

        SearchHistoryUtils.clearSearchHistory();
        assertTrue(SearchHistoryUtils.getSearchHistory().isEmpty());
    }

    @Test
    public void phonePatternTakesElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.matches("13800000000", RegexUtils.PHONE_PATTERN));
        assertTrue(!RegexUtils.matches("23800000000", RegexUtils.PHONE_PATTERN));
        assertTrue(!RegexUtils.matches("1380000000", RegexUtils.PHONE_PATTERN));
    }
}
