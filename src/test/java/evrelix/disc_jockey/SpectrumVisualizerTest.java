/*
 * Checks SpectrumVisualizer through its public calls: notes light a band on the next tick, levels
 * keep rising on a later tick and then decay to all zeros, and turning it off clears levels and
 * drops notes until it is on again. Each test gets a fresh visualizer and an all-zero expected
 * array.
 */
package evrelix.disc_jockey;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpectrumVisualizerTest {
    private final SpectrumVisualizer v = new SpectrumVisualizer();
    private final float[] expected = new float[SpectrumVisualizer.BAND_COUNT];

    @Test
    public void notesLightBandsWithTheHighestNote() {
        v.onNotePlayed(0, 12);
        v.onNotePlayed(0, 12);
        v.tick();
        // Two plays of note 12 give the same 0.3 in band 8 as the single play in the last test, so
        // repeated notes do not add up.
        expected[8] = 0.3f;
        assertArrayEquals(expected, v.currentLevels, 1e-6f);
        // Note 0 gives about 0.61; a negative instrument still lands in a band
        for (int instrument : new int[] {1, -1}) {
            SpectrumVisualizer w = new SpectrumVisualizer();
            w.onNotePlayed(instrument, 0);
            w.tick();
            assertEquals(0.3f * 0.6145f, w.currentLevels[5], 1e-4f);
        }
    }

    @Test
    public void levelsRiseFallAndSettleAtZero() {
        v.onNotePlayed(0, 12);
        v.tick();
        v.tick();
        // A second tick with no new note still raises band 8, from 0.3 to 0.456.
        assertEquals(0.456f, v.currentLevels[8], 1e-6f);
        for (int i = 0; i < 100; i++) v.tick();
        assertArrayEquals(expected, v.currentLevels, 0f);
    }

    @Test
    public void offClearsAndIgnoresNotesUntilOnAgain() {
        v.onNotePlayed(0, 12);
        v.tick();
        v.setEnabled(false);
        assertFalse(v.isEnabled());
        assertArrayEquals(expected, v.currentLevels, 0f);
        v.onNotePlayed(0, 12);
        v.tick();
        v.setEnabled(true);
        v.tick();
        assertArrayEquals(expected, v.currentLevels, 0f);
        v.onNotePlayed(0, 12);
        v.tick();
        assertEquals(0.3f, v.currentLevels[8], 1e-6f);
    }
}
