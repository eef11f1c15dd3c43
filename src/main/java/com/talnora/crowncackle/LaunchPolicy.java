/*
 * Turns an incoming link into the URL the app opens: HOME, plus at most an upper-cased room code
 * and a version taken from the link. Any failed check or parse error yields HOME alone.
 */
package com.talnora.crowncackle;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Locale;

final class LaunchPolicy {
    static final String HOME = "https://app-host.example/?app=android";
    static final String BASE = "https://app-host.example/";

    // Only the site root on the expected host is accepted; a valid room code and
    // version are carried over, anything else falls back to HOME.
    static String forIntent(String value) {
        // Absent or overlong input never reaches the parser.
        if (value == null || value.length() > 2048) {
            return HOME;
        }
        try {
            URI uri = new URI(value);
            final String path = uri.getRawPath();
            // Port -1 means none was given, so only an omitted port or 443 passes; a null or empty
            // path is the bare host.
            if (!"https".equalsIgnoreCase(uri.getScheme())
                    || !"app-host.example".equalsIgnoreCase(uri.getHost())
                    || uri.getUserInfo() != null
                    || (uri.getPort() != -1 && uri.getPort() != 443)
                    || (path != null && !path.isEmpty() && !"/".equals(path))) {
                return HOME;
            }
            String room = null;
            String version = null;
            if (uri.getRawQuery() != null) {
                for (String field : uri.getRawQuery().split("&")) {
                    String[] pair = field.split("=", 2);
                    String name = URLDecoder.decode(pair[0], "UTF-8");
                    String content = URLDecoder.decode(pair.length == 2 ? pair[1] : "",
                            "UTF-8");
                    if ("room".equals(name)) {
                        // A second room field, even a valid one, rejects the whole link.
                        if (room != null || !content.matches("[A-Za-z0-9]{6,8}")) {
                            return HOME;
                        }
                        room = content.toUpperCase(Locale.ROOT);
                    } else if ("v".equals(name) && content.matches("[A-Za-z0-9._-]{1,80}")) {
                        // An invalid v is skipped silently, and a later valid v overwrites an
                        // earlier one.
                        version = content;
                    }
                }
            }
            String query = room == null ? "" : "room=" + room;
            if (version != null) {
                query += (query.isEmpty() ? "" : "&") + "v=" + version;
            }
            return HOME + (query.isEmpty() ? "" : "&" + query);
        } catch (Exception ignored) {
            return HOME;
        }
    }
}
