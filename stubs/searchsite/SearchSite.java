/*
 * Stand-in for the torrent search sites of the rules file, which can't be reached from here: an
 * HTTP server on loopback that answers as their proxy, rendering the asked page of the catalogue
 * entries whose name holds the keyword in that site's layout; past the last result, none.
 */
package searchsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchSite implements HttpHandler {
    private static final int PAGE_SIZE = 5;

    /** Each site's page: before the results, one result (name, hash, size, date, hot), after them. */
    private static final Map<String, String[]> LAYOUTS = new LinkedHashMap<>();

    static {
        LAYOUTS.put("BTRabbit", new String[]{
                "<html><body><div id=\"wall\"><div>BTRabbit</div><div>",
                "<div class=\"search-item detail-width\"><div><h3><a href=\"/hash/%2$s.html\" title=\"%1$s\">%1$s</a></h3></div>"
                        + "<div></div><div><span>BT</span><span><b>%4$s</b></span><span><b>%3$s</b></span><span><b>%5$s</b></span></div></div>",
                "</div></div></body></html>"});
        LAYOUTS.put("BTWrapp", new String[]{
                "<html><body><div id=\"wrapp\"><div>BTWrapp</div><div><div><div><div></div><div><div><div></div><div>",
                "<table><tbody><tr><td><div><h4>%1$s</h4></div></td></tr><tr><td><strong>%4$s</strong></td><td>%3$s</td>"
                        + "<td><strong>%5$s</strong></td><td><a href=\"magnet:?xt=urn:btih:%2$s\">magnet</a></td></tr></tbody></table>",
                "</div></div></div></div></div></div></div></body></html>"});
    }

    private final Map<Pattern, String> mSites = new LinkedHashMap<>();
    private final List<String[]> mCatalogue = new ArrayList<>();

    /**
     * Serves on a free loopback port and answers with that port.
     */
    public static int start(File rules, File catalogue) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new SearchSite(rules, catalogue));
        server.start();
        return server.getAddress().getPort();
    }

    private SearchSite(File rules, File catalogue) throws IOException {
        for (String line : Files.readAllLines(rules.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] columns = line.split("\t");
                String address = Pattern.quote(columns[1]).replace("%s", "\\E(.*)\\Q").replace("%d", "\\E(\\d+)\\Q");
                mSites.put(Pattern.compile(address), columns[0]);
            }
        }
        for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                mCatalogue.add(line.split("\t"));
            }
        }
    }

    /**
     * One page of the site's results, each as a catalogue line: name, hash, size, date, hot.
     */
    public static String page(String site, List<String[]> results) {
        String[] layout = LAYOUTS.get(site);
        StringBuilder page = new StringBuilder(layout[0]);
        for (String[] result : results) {
            page.append(String.format(layout[1], (Object[]) result));
        }
        return page.append(layout[2]).toString();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String address = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        String page = null;
        for (Map.Entry<Pattern, String> site : mSites.entrySet()) {
            Matcher matcher = site.getKey().matcher(address);
            if (matcher.matches()) {
                String keyword = matcher.group(1).toLowerCase(Locale.ROOT);
                List<String[]> found = new ArrayList<>();
                for (String[] entry : mCatalogue) {
                    if (entry[0].toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(entry);
                    }
                }
                int from = Math.min((Integer.parseInt(matcher.group(2)) - 1) * PAGE_SIZE, found.size());
                page = page(site.getValue(), found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
            }
        }
        byte[] body = (page == null ? "no such site" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
