/** A caller of the two resource-id tables: prints ids by name and reads one styleable through its index constants. */
public class Example {
    public static void main(String[] args) {
        // Both calls pass the same names from each table, so the two printed blocks line up entry
        // for entry.
        print("android.support.v4.R", android.support.v4.R.string.app_name,
                android.support.v4.R.layout.activity_splash, android.support.v4.R.menu.main,
                android.support.v4.R.raw.beep, android.support.v4.R.styleable.ProgressWheel,
                android.support.v4.R.styleable.ProgressWheel_ahBarColor,
                android.support.v4.R.styleable.ProgressWheel_ahText);
        print("com.google.android.gms.R", com.google.android.gms.R.string.app_name,
                com.google.android.gms.R.layout.activity_splash, com.google.android.gms.R.menu.main,
                com.google.android.gms.R.raw.beep, com.google.android.gms.R.styleable.ProgressWheel,
                com.google.android.gms.R.styleable.ProgressWheel_ahBarColor,
                com.google.android.gms.R.styleable.ProgressWheel_ahText);
    }

    /**
     * The styleable array and its two index constants arrive separately, and the attribute ids are
     * read by indexing the array, so an index outside its bounds throws
     * ArrayIndexOutOfBoundsException.
     */
    static void print(String table, int appName, int activitySplash, int main, int beep,
                      int[] progressWheel, int barColorIndex, int textIndex) {
        System.out.println(table);
        // %08x pads each id to eight hex digits, so 255 prints as 0x000000ff.
        System.out.printf("  string.app_name          0x%08x%n", appName);
        System.out.printf("  layout.activity_splash   0x%08x%n", activitySplash);
        System.out.printf("  menu.main                0x%08x%n", main);
        System.out.printf("  raw.beep                 0x%08x%n", beep);
        // This prints the attribute id stored at that index, not the index itself.
        System.out.printf("  ProgressWheel_ahBarColor 0x%08x%n", progressWheel[barColorIndex]);
        System.out.printf("  ProgressWheel_ahText     0x%08x%n", progressWheel[textIndex]);
    }
}
