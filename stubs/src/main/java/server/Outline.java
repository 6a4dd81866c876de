package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A deck's outline: a title and sections of points. What an AI model writes in the real service is
 * a plain stand-in here, computed from the user's input: the headings of a Markdown outline, the
 * levels of a numbered one, the paragraphs or sentences of a text, or for a bare topic a short
 * outline built around its words. A point that starts with spaces stands under the point before it.
 */
public class Outline {
    public static class Section {
        public String title;
        public final List<String> points = new ArrayList<>();

        Section(String title) {
            this.title = title;
        }
    }

    public String title = "";
    public final List<Section> sections = new ArrayList<>();

    /** The outline as Markdown: "# title", "## section", "- point" (indented under the point before it). */
    public String markdown() {
        StringBuilder sb = new StringBuilder("# ").append(title).append('\n');
        for (Section s : sections) {
            sb.append("## ").append(s.title).append('\n');
            for (String p : s.points) sb.append(indent(p)).append("- ").append(p.trim()).append('\n');
        }
        return sb.toString();
    }

    /** The spaces a point (or a line) starts with. */
    static String indent(String line) {
        return line.substring(0, line.length() - line.stripLeading().length());
    }

    /** The slides of the deck: the title slide, then one per section. */
    public List<Map<String, Object>> slides() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(slide(title, List.of()));
        for (Section s : sections) list.add(slide(s.title, s.points));
        return list;
    }

    private static Map<String, Object> slide(String title, List<String> points) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("points", points);
        return m;
    }

    public static boolean isMarkdown(String text) {
        return text.matches("(?s)\\s*#.*") || text.matches("(?s).*\\n\\s*#{1,6}\\s.*");
    }

    /** The outline of the user's input, whichever kind it is, under the given title if any; a text keeps all its sentences when original, else sums up. */
    public static Outline of(String input, String title, String language, String sheet, boolean full, boolean original) {
        input = input == null ? "" : input.trim();
        if (isMarkdown(input)) return parse(input, title);
        if (input.contains("\n") || input.length() > 60 || input.matches("(?s).+[。！？.!?].+")) return ofText(input, title, full, original);
        Outline o = ofTopic(input.isEmpty() ? title : input, language, sheet);
        if (title != null && !title.isEmpty()) o.title = title;
        return o;
    }

    /**
     * The user's own outline, Markdown or numbered levels. With its body, the user's lines under a
     * heading are that slide's points; without, the stand-in also writes points under each heading,
     * as it does for a topic.
     */
    public static Outline ofOutline(String input, String title, String language, String sheet, boolean containBody) {
        Outline o = isMarkdown(input) ? parse(input, title) : levels(input, title);
        if (!containBody) {
            for (Section s : o.sections) s.points.addAll(List.of(written(s.title, o.title, english(language, s.title))).subList(0, points(sheet)));
        }
        return o;
    }

    private static final Pattern NUMBERED = Pattern.compile("(\\d+(?:\\.\\d+)+|\\d+(?=[.、)．\\s]))[.、)．]?\\s*(\\S.*)");

    /**
     * A numbered outline: an unnumbered first line is the title, "1" a section, "1.1" a point, deeper
     * levels under their point; an unnumbered line stands under the numbered line before it.
     */
    public static Outline levels(String text, String fallbackTitle) {
        Outline o = new Outline();
        int last = 0;
        for (String line : text.split("\\r?\\n")) {
            String t = line.trim();
            if (t.isEmpty()) continue;
            Matcher m = NUMBERED.matcher(t);
            boolean numbered = m.matches();
            int depth = numbered ? m.group(1).split("\\.").length : last > 0 ? last + 1 : o.title.isEmpty() ? 0 : 1;
            if (numbered) {
                last = depth;
                t = m.group(2).trim();
            }
            if (depth == 0) o.title = t;
            else if (depth == 1 || o.sections.isEmpty()) o.sections.add(new Section(t));
            else o.sections.get(o.sections.size() - 1).points.add("  ".repeat(depth - 2) + t);
        }
        return titled(o, fallbackTitle);
    }

    private static Outline titled(Outline o, String fallbackTitle) {
        if (o.title.isEmpty()) o.title = fallbackTitle == null || fallbackTitle.isEmpty() ? o.sections.get(0).title : fallbackTitle;
        return o;
    }

    /** The headings of a Markdown outline: "#" the title, "##" sections, deeper headings and list lines points. */
    public static Outline parse(String markdown, String fallbackTitle) {
        Outline o = new Outline();
        for (String line : markdown.split("\\r?\\n")) {
            String t = line.trim();
            if (t.isEmpty()) continue;
            int level = 0;
            while (level < t.length() && t.charAt(level) == '#') level++;
            String text = t.replaceFirst("^(#+|[-*+]|\\d+[.)、])\\s*", "").trim();
            if (text.isEmpty()) continue;
            if (level == 1 && o.title.isEmpty()) o.title = text;
            else if (level == 1 || level == 2 || o.sections.isEmpty()) o.sections.add(new Section(text));
            else o.sections.get(o.sections.size() - 1).points.add(indent(line) + text);
        }
        return titled(o, fallbackTitle);
    }

    /**
     * A text: one section per paragraph (or per three sentences of a single paragraph); the points are
     * all its sentences in order when original, else its first sentence. Cut to 60 characters unless full.
     */
    public static Outline ofText(String text, String title, boolean full, boolean original) {
        List<List<String>> groups = new ArrayList<>();
        String[] paragraphs = text.split("\\n\\s*\\n");
        if (paragraphs.length == 1) paragraphs = text.split("\\r?\\n");
        if (paragraphs.length == 1) {
            List<String> all = sentences(text);
            for (int i = 0; i < all.size(); i += 3) groups.add(all.subList(i, Math.min(all.size(), i + 3)));
        } else {
            for (String p : paragraphs) if (!p.isBlank()) groups.add(sentences(p));
        }
        Outline o = new Outline();
        for (List<String> g : groups) {
            if (o.sections.size() == 20) break;
            Section s = new Section(cut(g.get(0).replaceAll("[。！？.!?；;，,：:]+$", ""), 20));
            for (String sentence : original ? g : g.subList(0, 1)) s.points.add(full ? sentence : cut(sentence, 60));
            o.sections.add(s);
        }
        o.title = title == null || title.isEmpty() ? o.sections.get(0).title : title;
        return o;
    }

    static List<String> sentences(String text) {
        List<String> list = new ArrayList<>();
        for (String s : text.trim().split("(?<=[。！？!?；;])|(?<=\\.)\\s+|\\r?\\n")) if (!s.isBlank()) list.add(s.trim());
        if (list.isEmpty()) list.add(text.trim());
        return list;
    }

    private static String cut(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max) + "…";
    }

    private static final Set<String> STOP = Set.of("a", "an", "the", "of", "for", "and", "or", "to", "in", "on", "with", "about", "how", "what", "why", "is", "are", "my", "our", "your");

    /** A bare topic: an overview, one section per keyword of the topic (or three aspects of a one-word topic), a summary. */
    public static Outline ofTopic(String topic, String language, String sheet) {
        boolean en = english(language, topic);
        Set<String> words = new LinkedHashSet<>();
        for (String w : topic.split(en ? "[\\s\\p{Punct}]+" : "[\\s\\p{Punct}，。、；：！？和与及]+")) {
            if (!w.isEmpty() && !STOP.contains(w.toLowerCase()) && words.size() < 4) words.add(w);
        }
        int n = points(sheet);
        Outline o = new Outline();
        o.title = topic;
        o.sections.add(section(n, en ? "Understanding " + topic : "认识" + topic,
                en ? new String[]{"What " + topic + " means", "The background of " + topic, "Why " + topic + " matters", "Who " + topic + " concerns"}
                        : new String[]{topic + "的定义", topic + "的背景", "为什么关注" + topic, topic + "涉及哪些人"}));
        if (words.size() > 1) {
            for (String w : words) {
                o.sections.add(section(n, en ? w + ": key points" : w + "的要点", written(w, topic, en)));
            }
        } else {
            String[][] aspects = en ? new String[][]{{"Challenges", "problems"}, {"Methods", "approaches"}, {"Cases", "examples"}}
                    : new String[][]{{"现状与挑战", "问题"}, {"方法与实践", "做法"}, {"案例分析", "案例"}};
            for (String[] a : aspects) {
                o.sections.add(section(n, en ? a[0] + " of " + topic : topic + "的" + a[0],
                        en ? new String[]{"Main " + a[1] + " of " + topic, a[0] + " seen in " + topic + " today", "Lessons from these " + a[1], "What to do next"}
                                : new String[]{topic + "的主要" + a[1], "当前" + topic + "中的" + a[1], "从" + a[1] + "中得到的启示", "下一步的" + a[1]}));
            }
        }
        o.sections.add(section(Math.min(n, 2), en ? "Summary and next steps" : "总结与展望",
                en ? new String[]{"What we learned about " + topic, "Next steps for " + topic}
                        : new String[]{topic + "的核心结论", topic + "的下一步行动"}));
        return o;
    }

    private static boolean english(String language, String text) {
        return language != null && !language.isEmpty() ? language.startsWith("en") : !text.matches(".*[\\u4e00-\\u9fff].*");
    }

    private static int points(String sheet) {
        return "lengthy".equals(sheet) ? 4 : 3;
    }

    /** The points the stand-in writes under a heading w of a deck on topic. */
    private static String[] written(String w, String topic, boolean en) {
        return en ? new String[]{"The current state of " + w, "How " + w + " shapes " + topic, "Putting " + w + " into practice", "An example of " + w}
                : new String[]{w + "的现状", w + "与" + topic + "的关系", w + "的实践方法", w + "的案例"};
    }

    private static Section section(int n, String title, String[] points) {
        Section s = new Section(title);
        for (int i = 0; i < n && i < points.length; i++) s.points.add(points[i]);
        return s;
    }
}
