#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Args: <basedir> <target dir> <framework-res.apk>
# Expects maven-dependency-plugin copy-dependencies to have put the .aar files into target/aar-files/main (compile scope)
# and target/aar-files/all (test scope, i.e. everything).
set -euo pipefail
B=$1; T=$2; FW=$3
MAIN=$T/aar-files/main; ALL=$T/aar
rm -rf "$ALL"; mkdir -p "$ALL"
for f in "$T"/aar-files/all/*.aar; do n=$(basename "$f" .aar); mkdir -p "$ALL/$n"; unzip -qo "$f" -d "$ALL/$n"; done
command -v aapt >/dev/null || { echo "aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing (apt-get install android-framework-res)" >&2; exit 1; }

# 1. AAR classes.jar + libs/*.jar -> target/classes (main scope) or target/test-classes (test-only AARs).
# Both dirs are wiped first: kapt sees target/classes (see <output> in the pom), and stale app classes there
# (e.g. MainActivity_MembersInjector.class) make Dagger skip generating them on a non-clean rebuild.
rm -rf "$T/classes" "$T/test-classes"; mkdir -p "$T/classes" "$T/test-classes"
for d in "$ALL"/*/; do
  n=$(basename "$d")
  if [ -f "$MAIN/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' || true
  done
done

# 2. stage AAR res for aapt v1: drop -v30+ qualified folders, strip attrs aapt/API-29 framework cannot resolve
RES=$T/aar-res; rm -rf "$RES"; mkdir -p "$RES"
pkgs=(); sargs=()
for d in "$ALL"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    find "$RES/$n" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    sargs+=(-S "$RES/$n")
  fi
  # an R class is needed for every library that has an R.txt with symbols
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != welvifen.app ]; then pkgs+=("$pkg=$d/R.txt"); fi
done
python3 "$B/tools/aapt1-fix.py" "$FW" "$RES"/*

GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN" "$T/robolectric"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${sargs[@]}" \
  -I "$FW" -J "$GEN" -F "$T/robolectric/resources.ap_" \
  --output-text-symbols "$T/robolectric"

# library R classes hold only their own R.txt symbols (aapt --extra-packages would copy all ~46k ids into each)
python3 "$B/tools/gen-r.py" "$T/robolectric/R.txt" "$GEN" "${pkgs[@]}"

# view bindings for the layouts that have no committed binding class (src/main/java/welvifen/app/databinding);
# they join the build together with the committed ones (while the pom leaves that package out, so are they)
if [ -d "$T/src/welvifen/app/databinding" ]; then
  python3 "$B/tools/gen-bindings.py" "$B/src/main/res" "$B/src/main/java/welvifen/app/databinding" "$GEN"
fi

# 3. tell Robolectric (binary resources mode) where the apk and manifest are
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/robolectric/resources.ap_
android_custom_package=welvifen.app
P
echo "android-res: $(ls "$RES" | wc -l) res dirs, $(du -sh "$GEN" | cut -f1) of R.java"
