/*
 * For each res directory given, every quoted "@id/..." reference in the non-values folders is
 * first gathered into values/resfix_ids.xml. Then each XML file in the values* folders is parsed
 * with a namespace-aware DOM parser and handed to fix(), which edits the tree in place. A file is
 * written back only when fix() reports a change.
 */
import java.io.File;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites AAPT2-only constructs in AAR res/values*.xml so Debian's aapt (v1) accepts them:
 *  - <id name="x"/>                               -> <item type="id" name="x"/>
 *  - <attr name="android:foo" format="..."/> in a declare-styleable -> format dropped (v1: "already defined")
 *  - the same <attr> twice in one declare-styleable -> second one dropped
 *  - "@id/x" used in a layout before its "@+id/x" (v1: "No resource found") -> values/resfix_ids.xml declares every such id
 * Usage: java ResFix.java <res-dir>...   (run by tools/aapt.sh once per unpacked AAR)
 */
public class ResFix {
  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    for (String res : args) {
      // This runs before the values folders are listed, so the new resfix_ids.xml is parsed too.
      // It holds only item elements, so fix() leaves it untouched.
      declareReferencedIds(new File(res));
      File[] dirs = new File(res).listFiles(d -> d.isDirectory() && d.getName().startsWith("values"));
      // listFiles gives null when the path is not a readable directory; such an argument is then
      // skipped.
      if (dirs == null) continue;
      for (File dir : dirs) {
        for (File xml : Objects.requireNonNull(dir.listFiles(x -> x.getName().endsWith(".xml")))) {
          Document doc = f.newDocumentBuilder().parse(xml);
          if (fix(doc)) {
            // The transformer overwrites the source file with the serialised tree.
            var t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(doc), new StreamResult(xml));
            System.out.println("ResFix: rewrote " + xml);
          }
        }
      }
    }
  }

  static void declareReferencedIds(File res) throws Exception {
    // Any quoted @id/ reference is collected, whether or not an @+id for it comes first. For
    // example, layout_below="@id/title" adds title, while "@+id/..." and "@android:id/..." do not
    // match.
    var p = java.util.regex.Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
    // TreeSet drops duplicates and sorts, so each id appears once, in alphabetical order.
    Set<String> ids = new TreeSet<>();
    File[] dirs = res.listFiles(d -> d.isDirectory() && !d.getName().startsWith("values"));
    if (dirs == null) return;
    for (File dir : dirs) {
      for (File xml : Objects.requireNonNull(dir.listFiles(x -> x.getName().endsWith(".xml")))) {
        var m = p.matcher(java.nio.file.Files.readString(xml.toPath()));
        while (m.find()) ids.add(m.group(1));
      }
    }
    // No file is written when no reference was found.
    if (ids.isEmpty()) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    File values = new File(res, "values");
    values.mkdirs();
    // Any resfix_ids.xml from an earlier run is overwritten.
    java.nio.file.Files.writeString(new File(values, "resfix_ids.xml").toPath(), sb.append("</resources>\n"));
    System.out.println("ResFix: declared " + ids.size() + " ids in " + values + "/resfix_ids.xml");
  }

  static boolean fix(Document doc) {
    boolean changed = false;
    Element root = doc.getDocumentElement();
    // Only direct children of the resources root are examined.
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element e)) continue;
      if (e.getTagName().equals("id")) {
        // The name attribute is kept, so <id name="x"/> becomes <item name="x" type="id"/>.
        doc.renameNode(e, null, "item");
        e.setAttribute("type", "id");
        changed = true;
      } else if (e.getTagName().equals("declare-styleable")) {
        // seen is reset for each declare-styleable, so the same attr in two different styleables
        // is kept in both.
        Set<String> seen = new HashSet<>();
        List<Node> drop = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
          if (!(c instanceof Element a) || !a.getTagName().equals("attr")) continue;
          String name = a.getAttribute("name");
          // Repeats are only collected here, because removing c inside the loop would give a null
          // next sibling and end the walk early.
          if (!seen.add(name)) { drop.add(a); continue; }
          // Only the first occurrence gets this change; any repeats are removed below anyway.
          if (name.startsWith("android:") && a.hasAttribute("format")) {
            a.removeAttribute("format");
            changed = true;
          }
        }
        // For example, two <attr name="icon"/> elements in one styleable keep the first one and
        // drop the second.
        for (Node d : drop) { e.removeChild(d); changed = true; }
      }
    }
    return changed;
  }
}
