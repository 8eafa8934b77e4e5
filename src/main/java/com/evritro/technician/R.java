package com.evritro.technician;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int username = 0x7f0801bc;
        public static int password = 0x7f080137;
        public static int login = 0x7f0800d5;
        public static int status = 0x7f080181;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f10000b;
    }

    public static final class drawable {
        private drawable() {}

        public static int js_servicepro_logo = 0x7f070099;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
    }
}
