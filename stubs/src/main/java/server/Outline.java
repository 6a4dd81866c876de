package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A deck's outline: a title and sections of points. What an AI model writes in the real service is
 * a plain stand-in here, computed from the user's input: the headings of a Markdown outline, the
 * paragraphs or sentences of a text, or for a bare topic a short outline built around its words.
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

    /** The outline as Markdown: "# title", "## section", "- point". */
    public String markdown() {
        StringBuilder sb = new StringBuilder("# ").append(title).append('\n');
        for (Section s : sections) {
            sb.append("## ").append(s.title).append('\n');
            for (String p : s.points) sb.append("- ").append(p).append('\n');
        }
        return sb.toString();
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

    /** The outline of the user's input, whichever kind it is. */
    public static Outline of(String input, String title, String language, String sheet, boolean full) {
        input = input == null ? "" : input.trim();
        if (isMarkdown(input)) return parse(input, title);
        if (input.contains("\n") || input.length() > 60 || input.matches("(?s).+[。！？.!?].+")) return ofText(input, title, full);
        return ofTopic(input.isEmpty() ? title : input, language, sheet);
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
            else o.sections.get(o.sections.size() - 1).points.add(text);
        }
        if (o.title.isEmpty()) o.title = fallbackTitle == null || fallbackTitle.isEmpty() ? o.sections.get(0).title : fallbackTitle;
        return o;
    }

    /** A text: one section per paragraph (or per three sentences of a single paragraph), its sentences the points. */
    public static Outline ofText(String text, String title, boolean full) {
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
            for (String sentence : full ? g : g.subList(0, Math.min(3, g.size()))) s.points.add(full ? sentence : cut(sentence, 60));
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
        boolean en = language != null && !language.isEmpty() ? language.startsWith("en") : !topic.matches(".*[\\u4e00-\\u9fff].*");
        Set<String> words = new LinkedHashSet<>();
        for (String w : topic.split(en ? "[\\s\\p{Punct}]+" : "[\\s\\p{Punct}，。、；：！？和与及]+")) {
            if (!w.isEmpty() && !STOP.contains(w.toLowerCase()) && words.size() < 4) words.add(w);
        }
        int n = "lengthy".equals(sheet) ? 4 : 3;
        Outline o = new Outline();
        o.title = topic;
        o.sections.add(section(n, en ? "Understanding " + topic : "认识" + topic,
                en ? new String[]{"What " + topic + " means", "The background of " + topic, "Why " + topic + " matters", "Who " + topic + " concerns"}
                        : new String[]{topic + "的定义", topic + "的背景", "为什么关注" + topic, topic + "涉及哪些人"}));
        if (words.size() > 1) {
            for (String w : words) {
                o.sections.add(section(n, en ? w + ": key points" : w + "的要点",
                        en ? new String[]{"The current state of " + w, "How " + w + " shapes " + topic, "Putting " + w + " into practice", "An example of " + w}
                                : new String[]{w + "的现状", w + "与" + topic + "的关系", w + "的实践方法", w + "的案例"}));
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

    private static Section section(int n, String title, String[] points) {
        Section s = new Section(title);
        for (int i = 0; i < n && i < points.length; i++) s.points.add(points[i]);
        return s;
    }
}
