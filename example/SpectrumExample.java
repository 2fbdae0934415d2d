// Stands in for the game that plays the notes and draws the bands.
import evrelix.disc_jockey.SpectrumVisualizer;

public class SpectrumExample {
    public static void main(String[] args) {
        SpectrumVisualizer v = new SpectrumVisualizer();
        // Arguments are handled left to right as commands, so notes listed before a "tick"
        // argument are the ones that tick can show.
        for (String arg : args) {
            if (arg.equals("tick")) {
                v.tick();
                StringBuilder line = new StringBuilder();
                for (float level : v.currentLevels) {
                    // The separator is skipped for the first level, giving output such as "0.30
                    // 0.00" with two decimals per band.
                    line.append(line.length() > 0 ? " " : "").append(String.format("%.2f", level));
                }
                System.out.println(line);
            } else if (arg.equals("off") || arg.equals("on")) {
                v.setEnabled(arg.equals("on"));
                System.out.println("enabled: " + v.isEnabled());
            } else {
                // Any other argument must be two colon-joined integers, instrument then note, as
                // in "0:12"; otherwise parsing throws and ends the run.
                String[] ids = arg.split(":");
                v.onNotePlayed(Integer.parseInt(ids[0]), Integer.parseInt(ids[1]));
            }
        }
    }
}
