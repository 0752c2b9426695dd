#!/usr/bin/env bash
# Compiles app + library (AAR) resources with Debian's aapt, generates R.java for the app
# package and for every library package that has resources, and writes the
# com/android/tools/test_config.properties that Robolectric reads to find them.
# Usage: build/aapt.sh <basedir> <build-dir> <app-package>    (called by maven-antrun-plugin)
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
have_tools() { command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ]; }
have_tools || { echo "ERROR: aapt, unzip or $FW missing: apt-get install aapt android-framework-res unzip (.ci/run does)" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
RDIR=$OUT/generated-sources/aapt-r
CFG=$OUT/test-classes/com/android/tools
rm -rf "$RDIR" "$OUT/aar-main" "$OUT/aar-test"; mkdir -p "$RDIR" "$CFG" "$OUT/classes" "$OUT/test-classes"

# Unpack each AAR into its own directory; its classes.jar (and libs/*.jar) go into the class output dir.
unpack() {  # $1 = dir of .aar files, $2 = unpack root, $3 = class output dir
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$3" 2>/dev/null || [ $? -le 11 ]; fi
    done
  done
}
unpack "$OUT/aars/main" "$OUT/aar-main" "$OUT/classes"
unpack "$OUT/aars/test" "$OUT/aar-test" "$OUT/test-classes"

res_args=(-S "$BASE/src/main/res"); pkgs=()
for d in "$OUT"/aar-main/* "$OUT"/aar-test/*; do
  [ -d "$d" ] || continue
  if [ -d "$d/res" ]; then
    # aapt (API 29 framework) does not know attributes added after API 29: drop references to them.
    { grep -rlE 'android:(lStar)' "$d/res" 2>/dev/null || true; } | xargs -r sed -i -E '/<attr name="android:lStar"\/>/d; /<item name="android:lStar">/d; s/ android:lStar="[^"]*"//g'
    # aapt 1 does not know aapt2's <id name="x"/> shorthand.
    { grep -rl '<id name=' "$d/res" 2>/dev/null || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g'
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# Manifest compiled into resources.ap_ (Robolectric reads the binary manifest in that apk) = app manifest + the <activity> entries of test-scope AARs
# (ui-test-manifest's ComponentActivity for createComposeRule(), androidx.test core's invoker activities).
TEST_MANIFEST=$OUT/test-manifest/AndroidManifest.xml; mkdir -p "$(dirname "$TEST_MANIFEST")"
awk '/<activity/{f=1; tag=1} f{print} f && tag && />/{tag=0; if (/\/>/) f=0; next} f && /<\/activity>/{f=0}' "$OUT"/aar-test/*/AndroidManifest.xml 2>/dev/null > "$OUT/test-manifest/activities.xml" || true
awk -v acts="$OUT/test-manifest/activities.xml" '/<\/application>/{while((getline l < acts)>0) print l} {print}' "$MANIFEST" > "$TEST_MANIFEST"


aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$TEST_MANIFEST" "${res_args[@]}" -I "$FW" \
  -J "$RDIR" --extra-packages "$extra" \
  -F "$OUT/resources.ap_" >"$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$TEST_MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: R.java for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages; resources in $OUT/resources.ap_"
