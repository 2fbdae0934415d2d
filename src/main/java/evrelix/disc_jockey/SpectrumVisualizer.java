/*
 * Turns played notes into 16 decaying bar levels: onNotePlayed raises a band's target, each tick
 * eases the public currentLevels 30% toward targets while targets shrink 18%, and disabling
 * freezes updates.
 */
package evrelix.disc_jockey;

public class SpectrumVisualizer {
    public static final int BAND_COUNT = 16;

    public final float[] currentLevels = new float[BAND_COUNT];
    private final float[] targetLevels = new float[BAND_COUNT];
    private boolean enabled = true;

    public void onNotePlayed(int instrumentId, int noteId) {
        if (!enabled) return;

        // Spread instrument/note combinations across the bands
        int band = Math.abs((instrumentId * 5 + noteId * 2) % BAND_COUNT);
        // Example: instrument 1, note 3 lands in band (5 + 6) % 16 = 11; Math.abs folds negative
        // remainders into 0..15.
        float intensity = computeIntensity(noteId);
        // Taking the max keeps the loudest hit rather than summing, so targets stay at or below 1.
        targetLevels[band] = Math.max(targetLevels[band], intensity);
    }

    public void tick() {
        if (!enabled) return;

        // Ease current levels toward targets while targets decay
        for (int i = 0; i < BAND_COUNT; i++) {
            currentLevels[i] += (targetLevels[i] - currentLevels[i]) * 0.3f;
            targetLevels[i] *= 0.82f;
            // Snapping tiny values to zero lets bars settle exactly at rest.
            if (targetLevels[i] < 0.01f) targetLevels[i] = 0;
            if (currentLevels[i] < 0.01f) currentLevels[i] = 0;
        }
    }

    // Bell curve peaking at note 12, never below 0.3
    private float computeIntensity(int noteId) {
        // Note 12 gives 1.0; note 24 gives normalized 1, so about 0.3 + 0.7 × 0.449 ≈ 0.61.
        float normalized = (noteId - 12.0f) / 12.0f;
        return (float) (0.3 + 0.7 * Math.exp(-normalized * normalized * 0.8));
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        if (!enable) {
            // Clearing both arrays means re-enabling starts from silence, not stale peaks.
            for (int i = 0; i < BAND_COUNT; i++) {
                currentLevels[i] = 0;
                targetLevels[i] = 0;
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
