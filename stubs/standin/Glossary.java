package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in helper shared by the translation server stand-in and the offline translator stand-in:
 * translates word by word from the small glossary file stubs/data/glossary.tsv (first line: language
 * codes; each further line: one word in each of those languages). Unknown words are kept.
 */
public final class Glossary {
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}']+");
    private static String[] languages;
    private static String[][] rows;

    private Glossary() {
    }

    public static synchronized String translate(String text, String from, String to) {
        load();
        int source = column(from);
        int target = column(to);
        if (source < 0 || target < 0 || source == target) {
            return text;
        }
        Map<String, String> words = new HashMap<>();
        for (String[] row : rows) {
            if (source < row.length && target < row.length && !row[target].isEmpty()) {
                words.putIfAbsent(row[source].toLowerCase(Locale.ROOT), row[target]);
            }
        }
        Matcher m = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String word = m.group();
            String found = words.get(word.toLowerCase(Locale.ROOT));
            if (found != null && Character.isUpperCase(word.charAt(0))) {
                found = Character.toUpperCase(found.charAt(0)) + found.substring(1);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(found != null ? found : word));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static int column(String language) {
        if (language == null) {
            return -1;
        }
        String code = language.trim().toLowerCase(Locale.ROOT);
        for (int i = 0; i < languages.length; i++) {
            if (languages[i].equals(code)) {
                return i;
            }
        }
        int dash = code.indexOf('-');
        return dash > 0 ? column(code.substring(0, dash)) : -1;
    }

    private static void load() {
        if (rows != null) {
            return;
        }
        try (InputStream in = Glossary.class.getResourceAsStream("/glossary.tsv");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            languages = reader.readLine().split("\t");
            rows = reader.lines().filter(l -> !l.isEmpty()).map(l -> l.split("\t", -1)).toArray(String[][]::new);
        } catch (IOException e) {
            throw new IllegalStateException("glossary.tsv unreadable", e);
        }
    }
}
