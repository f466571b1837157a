#!/usr/bin/env bash
# Android build step for plain Maven (called by exec-maven-plugin in generate-sources).
#  1. unpack every AAR listed by maven-dependency-plugin:build-classpath (target/aar/main.txt,
#     target/aar/test.txt); copy the contents of classes.jar + libs/*.jar into target/classes
#     (test-only AARs into target/test-classes) so javac/kotlinc/surefire see them.
#  2. aapt (v1) compiles src/main/res + every AAR's res/ into target/resources.ap_ and
#     R.java for the app package + each library package that has an R.txt.
#  R_MODE (3rd arg): extra-packages (default) = aapt --extra-packages writes a full R.java copy per
#     library package; subclass = aapt writes only the app R (nested classes made non-final) and each
#     library gets a tiny R whose nested classes extend the app's (the JVM resolves the inherited
#     static fields); same runtime behaviour, far less javac work.
# Usage: aapt.sh <basedir> <build-dir> [extra-packages|subclass]
set -euo pipefail
BASE="$1"; TARGET="$2"; R_MODE="${3:-extra-packages}"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip is much faster than the JDK's jar tool (one JVM per call); either works
if command -v unzip >/dev/null; then x() { unzip -q -o "$1"; }; else x() { jar xf "$1"; }; fi

# unpack <list-file> <classes-dir>; prints the unpacked dirs in list order
unpack() {
  local list="$1" classes="$2" i=0 aar dir
  [ -s "$list" ] || return 0
  mkdir -p "$classes"
  IFS=: read -r -a aars < "$list" || true   # the file has no trailing newline
  for aar in "${aars[@]}"; do
    i=$((i+1))
    dir="$AAR_DIR/$(printf %03d $i)-$(basename "$aar" .aar)"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && x "$aar")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$classes" && x "$j" && rm -f META-INF/MANIFEST.MF)
      done
      [ -d "$dir/res" ] && echo "$dir/res" >> "$AAR_DIR/tofix.txt"
      touch "$dir/.done"
    fi
    echo "$dir"
  done
}
# (a stale dir from an earlier, different list is harmless: only listed dirs are used)
# AAR set changed since the last run (or first run)? Start from scratch: classes of a replaced
# AAR version must not linger in target/classes.
if ! cat "$AAR_DIR/main.txt" "$AAR_DIR/test.txt" 2>/dev/null | cmp -s - "$AAR_DIR/unpacked.txt"; then
  rm -rf "$AAR_DIR"/[0-9]* "$TARGET/classes" "$TARGET/test-classes"
fi
rm -f "$AAR_DIR/tofix.txt"
mapfile -t main_dirs < <(unpack "$AAR_DIR/main.txt" "$TARGET/classes")
unpack "$AAR_DIR/test.txt" "$TARGET/test-classes" >/dev/null
cat "$AAR_DIR/main.txt" "$AAR_DIR/test.txt" > "$AAR_DIR/unpacked.txt"
# rewrite AAPT2-only syntax in freshly unpacked res/ dirs (one JVM for all of them)
if [ -s "$AAR_DIR/tofix.txt" ]; then
  mapfile -t tofix < "$AAR_DIR/tofix.txt"
  java "$BASE/tools/ResFix.java" "${tofix[@]}"
fi

res_args=(-S "$BASE/src/main/res")   # first -S wins on conflicts: app, then libraries in classpath order
pkgs=()
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then        # the library's classes reference <its package>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

extra_args=(--extra-packages "$extra")
[ "$R_MODE" = subclass ] && extra_args=()

rm -rf "$GEN"; mkdir -p "$GEN"; rm -f "$APK"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" "${extra_args[@]}" \
  -F "$APK"
set +x
if [ "$R_MODE" = subclass ]; then
  app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
  app_r="$GEN/${app_pkg//.//}/R.java"
  sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$app_r"
  kinds=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$app_r")
  for pkg in "${pkgs[@]}"; do
    [ "$pkg" = "$app_pkg" ] && continue
    mkdir -p "$GEN/${pkg//.//}"
    { echo "package $pkg;"; echo "public final class R {"
      for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
      echo "}"; } > "$GEN/${pkg//.//}/R.java"
  done
fi
