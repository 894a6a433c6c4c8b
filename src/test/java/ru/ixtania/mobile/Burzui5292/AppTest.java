/*
 * Checks a built Android package against its generated classes: the first aapt badging line must
 * match BuildConfig values, and every R constant, formatted like target/R.txt lines, must match
 * that file's lines.
 */
package ru.ixtania.mobile.Burzui5292;

import java.nio.file.*;
import java.util.*;

public class AppTest {
  static int passed, failed;

  static void check(String name, boolean ok) {
    if (ok) passed++; else { failed++; System.out.println("FAIL " + name); }
  }

  public static void main(String[] args) throws Exception {
    Process aapt = new ProcessBuilder("aapt", "dump", "badging", "target/app.ap_").start();
    String badging = new Scanner(aapt.getInputStream()).nextLine();
    check("BuildConfig", badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
        + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
    Set<String> ids = new HashSet<>();
    for (Class<?> type : R.class.getClasses())
      for (var field : type.getFields())
        ids.add("int " + type.getSimpleName() + " " + field.getName() + " 0x" + Integer.toHexString(field.getInt(null)));
    // Sets ignore line order and duplicate lines.
    check("R", ids.equals(new HashSet<>(Files.readAllLines(Path.of("target/R.txt")))));
    System.out.println(passed + " passed, " + failed + " failed");
    // Exit status is the failure count, so zero means both checks passed.
    System.exit(failed);
  }
}
