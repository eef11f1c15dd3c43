package com.talnora.crowncackle;

public final class R {
    private R() {
    }

    public static final class color {
        public static int launch_background = 0x7f050039;

        private color() {
        }
    }

    public static final class drawable {
        public static int launcher_foreground = 0x7f07005e;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_round = 0x7f0c0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0d001d;
        public static int asset_statements = 0x7f0d001e;

        private string() {
        }
    }

    public static final class style {
        public static int AppLaunchTheme = 0x7f0e0005;

        private style() {
        }
    }
}
