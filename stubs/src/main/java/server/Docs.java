package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** The files the replacement server makes and reads: decks (POI), documents' text, PDFs (PDFBox), images. */
public class Docs {
    private static final File TTF = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
    /** Chinese glyphs, from Debian's fonts-droid-fallback; it has no Latin ones, which TTF draws. */
    private static final File CJK = new File("/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf");

    /** A 16:9 deck in the template's colours: a title slide, then one slide per section with its points. */
    public static byte[] deck(Outline outline, Store.Template t, String subtitle) throws IOException {
        Color bg = color(t.background), accent = color(t.accent), fg = color(t.text);
        try (XMLSlideShow ppt = new XMLSlideShow()) {
            ppt.setPageSize(new Dimension(960, 540));
            XSLFSlide first = ppt.createSlide();
            rect(first, new Rectangle(0, 0, 960, 540), accent);
            rect(first, new Rectangle(80, 300, 200, 6), bg);
            text(first, new Rectangle(80, 170, 800, 120), outline.title, 40, bg, true);
            if (!subtitle.isEmpty()) text(first, new Rectangle(80, 320, 800, 50), subtitle, 18, bg, false);
            int n = 0;
            for (Outline.Section s : outline.sections) {
                XSLFSlide slide = ppt.createSlide();
                rect(slide, new Rectangle(0, 0, 960, 540), bg);
                rect(slide, new Rectangle(0, 0, 960, 14), accent);
                rect(slide, new Rectangle(60, 110, 120, 4), accent);
                text(slide, new Rectangle(60, 40, 840, 64), s.title, 30, fg, true);
                XSLFTextBox body = slide.createTextBox();
                body.setAnchor(new Rectangle(60, 130, 840, 360));
                body.clearText();
                for (String p : s.points) {
                    XSLFTextParagraph para = body.addNewTextParagraph();
                    para.setBullet(true);
                    para.setIndentLevel(Outline.indent(p).length() / 2);
                    para.setSpaceBefore(6.0);
                    XSLFTextRun run = para.addNewTextRun();
                    run.setText(p.trim());
                    run.setFontSize(20.0);
                    run.setFontColor(fg);
                }
                text(slide, new Rectangle(860, 500, 80, 30), String.valueOf(++n + 1), 12, accent, false);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ppt.write(out);
            return out.toByteArray();
        }
    }

    private static void rect(XSLFSlide slide, Rectangle r, Color c) {
        XSLFAutoShape shape = slide.createAutoShape();
        shape.setShapeType(ShapeType.RECT);
        shape.setAnchor(r);
        shape.setFillColor(c);
        shape.setLineColor(c);
    }

    private static void text(XSLFSlide slide, Rectangle r, String text, double size, Color c, boolean bold) {
        XSLFTextBox box = slide.createTextBox();
        box.setAnchor(r);
        XSLFTextRun run = box.setText(text);
        run.setFontSize(size);
        run.setFontColor(c);
        run.setBold(bold);
    }

    static Color color(String hex) {
        return new Color(Integer.parseInt(hex, 16));
    }

    private static final Pattern HEADING = Pattern.compile("(?i)(?:heading|标题)\\s*(\\d)");

    /** The text of a document: .docx (headings as Markdown "#", a table a line a row), .pdf, else UTF-8 text. */
    public static String text(byte[] data, String name) throws IOException {
        String lower = name.toLowerCase();
        StringBuilder sb = new StringBuilder();
        if (lower.endsWith(".docx")) {
            try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(data))) {
                for (IBodyElement e : doc.getBodyElements()) {
                    if (e instanceof XWPFTable) {
                        for (XWPFTableRow row : ((XWPFTable) e).getRows()) {
                            List<String> cells = new ArrayList<>();
                            for (XWPFTableCell cell : row.getTableCells()) cells.add(cell.getText().trim());
                            sb.append(String.join(" | ", cells)).append("\n\n");
                        }
                    }
                    if (!(e instanceof XWPFParagraph) || ((XWPFParagraph) e).getText().isBlank()) continue;
                    XWPFParagraph p = (XWPFParagraph) e;
                    XWPFStyle style = p.getStyleID() == null || doc.getStyles() == null ? null : doc.getStyles().getStyle(p.getStyleID());
                    Matcher m = HEADING.matcher(style == null ? String.valueOf(p.getStyleID()) : style.getName());
                    if (m.find()) sb.append("#".repeat(Integer.parseInt(m.group(1)))).append(' ');
                    sb.append(p.getText().trim()).append("\n\n");
                }
            }
        } else if (lower.endsWith(".pdf")) {
            try (PDDocument pdf = Loader.loadPDF(data)) {
                sb.append(new PDFTextStripper().getText(pdf));
            }
        } else {
            sb.append(new String(data, StandardCharsets.UTF_8));
        }
        return sb.toString().trim();
    }

    /** A .docx of the text, one paragraph per line. */
    public static byte[] docx(String text) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (String line : text.split("\\r?\\n")) doc.createParagraph().createRun().setText(line);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            return out.toByteArray();
        }
    }

    /** One PDF of the files: PDF pages as they are, images one a page, anything else as its text. */
    public static byte[] pdf(List<Store.StoredFile> files) throws IOException {
        List<PDDocument> sources = new ArrayList<>();
        try (PDDocument doc = new PDDocument()) {
            for (Store.StoredFile f : files) {
                String lower = f.name.toLowerCase();
                if (lower.endsWith(".pdf")) {
                    PDDocument src = Loader.loadPDF(f.data);
                    sources.add(src);
                    for (PDPage page : src.getPages()) doc.importPage(page);
                } else if (lower.matches(".*\\.(png|jpe?g|gif|bmp)$")) {
                    PDImageXObject image = PDImageXObject.createFromByteArray(doc, f.data, f.name);
                    PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                    doc.addPage(page);
                    try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                        cs.drawImage(image, 0, 0);
                    }
                } else {
                    writeText(doc, text(f.data, f.name));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        } finally {
            for (PDDocument src : sources) src.close();
        }
    }

    private static void writeText(PDDocument doc, String text) throws IOException {
        List<PDFont> fonts = new ArrayList<>();
        for (File f : new File[]{TTF, CJK}) if (f.exists()) fonts.add(PDType0Font.load(doc, f));
        if (fonts.isEmpty()) fonts.add(new PDType1Font(Standard14Fonts.FontName.HELVETICA));
        List<String> lines = wrap(text, 80);
        for (int start = 0; start < Math.max(1, lines.size()); start += 48) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setLeading(15);
                cs.newLineAtOffset(50, 790);
                for (String line : lines.subList(start, Math.min(lines.size(), start + 48))) {
                    show(cs, fonts, line);
                    cs.newLine();
                }
                cs.endText();
            }
        }
    }

    /** Shows the line a run at a time, each character in the first font that has it ('?' where none has). */
    private static void show(PDPageContentStream cs, List<PDFont> fonts, String line) throws IOException {
        StringBuilder run = new StringBuilder();
        PDFont current = null;
        for (int cp : line.codePoints().toArray()) {
            String ch = new String(Character.toChars(cp));
            PDFont font = null;
            for (PDFont f : fonts) if (font == null && encodes(f, ch)) font = f;
            if (font == null) {
                font = fonts.get(0);
                ch = "?";
            }
            if (font != current) {
                if (run.length() > 0) cs.showText(run.toString());
                run.setLength(0);
                cs.setFont(font, 11);
                current = font;
            }
            run.append(ch);
        }
        if (run.length() > 0) cs.showText(run.toString());
    }

    private static boolean encodes(PDFont font, String ch) {
        try {
            font.encode(ch);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String line : text.replace("\t", "    ").split("\\r?\\n", -1)) {
            do {
                lines.add(line.substring(0, Math.min(width, line.length())));
                line = line.substring(Math.min(width, line.length()));
            } while (!line.isEmpty());
        }
        return lines;
    }

    /** The text drawn as one page-wide image of the format (png or jpg). */
    public static byte[] image(String text, String format) throws IOException {
        List<String> lines = wrap(text, 70);
        BufferedImage img = new BufferedImage(794, Math.max(1123, 140 + 21 * lines.size()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 15));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 60, 70 + 21 * i);
        g.dispose();
        return encode(img, format);
    }

    /** A template's cover: its colours in the layout of its title slide. */
    public static byte[] cover(Store.Template t) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color(t.accent));
        g.fillRect(0, 0, 320, 180);
        g.setColor(color(t.background));
        g.fillRect(27, 60, 180, 14);
        g.fillRect(27, 84, 120, 8);
        g.fillRect(27, 100, 67, 3);
        g.fillOval(240, 110, 50, 50);
        g.dispose();
        return encode(img, "png");
    }

    /** A QR code of the text. */
    public static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
