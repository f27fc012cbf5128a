#!/usr/bin/env bash
# Unpacks the project's AAR dependencies, puts their classes on the class path
# (by extracting them into target/classes or target/test-classes), compiles all
# resources (app + AARs) with Debian's aapt into R.java files and a resources
# .ap_ that Robolectric loads, and writes Robolectric's test_config.properties.
#
# Called by exec-maven-plugin in generate-sources with:
#   $1 basedir  $2 build dir (target)  $3 local Maven repo
# It reads target/aars-main.txt and target/aars-test.txt (AAR paths, ':'-separated)
# written just before by maven-dependency-plugin:build-classpath.
set -euo pipefail
BASE=$1; OUT=$2; REPO=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/r
AP=$OUT/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$GEN"

# AAR res folders are written for aapt2; rewrite the few constructs aapt1 rejects:
#  - <id name="x"/>                        -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (redefining a framework attr)
fix_res_for_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]+")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]+")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{$1$2}g;
    s{(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
  '
  declare_ids "$1" "$1/values/zz_aapt1_ids.xml"
}

# aapt1 fails on a reference @id/x that comes before the @+id/x defining it:
# declare every @+id of a res folder as <item type="id"> in a values file.
declare_ids() {
  local res=$1 out=$2
  mkdir -p "$(dirname "$out")"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r grep -ohE '@\+id/[A-Za-z0-9_]+' | sed 's#@+id/##' | sort -u |
      sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'; } > "$out"
}

# unpack one AAR (once; again only if the .aar is newer) and echo its directory
unpack() {
  local aar=$1 kind=$2 rel dir
  rel=${aar#"$REPO"/}; rel=${rel%.aar}
  dir=$OUT/aars/$kind/$rel
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && fix_res_for_aapt1 "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# classes.jar (+ libs/*.jar) of each AAR -> class output dir; old support-library names are
# rewritten to androidx (tools/jetify.py) once, when the AAR is unpacked
extract_classes() {
  local dir=$1 dest=$2 j
  if [ ! -f "$dir/classes/.done" ]; then
    rm -rf "$dir/classes"; mkdir -p "$dir/classes"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dir/classes"
    done
    python3 "$(dirname "$0")/jetify.py" "$dir/classes"
    touch "$dir/classes/.done"
  fi
  cp -r "$dir/classes/." "$dest/"
  rm -f "$dest/.done"
}

S_ARGS=(); EXTRA=()
for aar in $(tr ':' '\n' < "$OUT/aars-main.txt"); do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" main)
  extract_classes "$dir" "$OUT/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then S_ARGS+=(-S "$dir/res"); fi
  # an R class for the library's package if it has resources or its code reads <pkg>.R
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then EXTRA+=("$pkg")
    elif [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aq "${pkg//.//}/R\\$"; then EXTRA+=("$pkg"); fi
  fi
done
for aar in $(tr ':' '\n' < "$OUT/aars-test.txt"); do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" test)
  extract_classes "$dir" "$OUT/test-classes"
done

rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | { grep -vx "$APP_PKG" || true; } | paste -sd: -)
X_ARGS=(); [ -n "$EXTRA_JOINED" ] && X_ARGS=(--extra-packages "$EXTRA_JOINED")
APP_S=()
if [ -d "$RES" ]; then
  APP_S=(-S "$RES")
  # the app's own forward @id references: declare its ids in a generated overlay
  declare_ids "$RES" "$OUT/generated-res/app-ids/values/ids.xml"
  S_ARGS+=(-S "$OUT/generated-res/app-ids")
fi

A_ARGS=(); [ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")

RNEW=$OUT/aapt-r-new; rm -rf "$RNEW"; mkdir -p "$RNEW"
CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST"
  -I "$FRAMEWORK_RES"
  "${APP_S[@]}" "${S_ARGS[@]}"
  "${A_ARGS[@]}"
  "${X_ARGS[@]}"
  -J "$RNEW"
  -F "$AP")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${CMD[@]}" || { echo "android-res.sh: aapt failed; its command line is in $OUT/aapt-command.txt" >&2; exit 1; }
# replace R.java files only when their content changed, so an unchanged build does not recompile
(cd "$RNEW" && find . -name '*.java') | while read -r f; do
  cmp -s "$RNEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$RNEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name '*.java') | while read -r f; do [ -f "$RNEW/$f" ] || rm -f "$GEN/$f"; done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: R.java for $APP_PKG + ${#EXTRA[@]} library packages, $(basename "$AP") $(stat -c %s "$AP") bytes"
