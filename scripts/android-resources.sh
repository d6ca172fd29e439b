#!/usr/bin/env bash
# Run by Maven in generate-sources, after copy-dependencies put the AARs in target/dependency/<scope>/.
# Unpacks the AARs' classes, makes R with Debian's aapt (v1) and compiles it, and writes Robolectric's
# test_config. The expensive part is skipped while the res, the manifest, the AAR set and this script
# are unchanged (stamp in target/aapt).
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=com.dordavel.channel.plugin.android
T=$PWD/target DEPS=$PWD/target/dependency
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aapt/assets"

hash=$(find src/main/res src/main/AndroidManifest.xml "$DEPS" scripts/android-resources.sh -type f -print0 \
  | sort -z | xargs -0 sha1sum | sha1sum | cut -d' ' -f1)
if [ "$(cat "$T/aapt/stamp" 2>/dev/null)" != "$hash" ] || [ ! -f "$T/classes/${PKG//.//}/R.class" ]; then
  rm -rf "$T/aars" "$T/generated-sources/r" "$T/aapt/stamp"
  mkdir -p "$T/aars" "$T/generated-sources/r"
  res=(-S src/main/res) extra=()
  for aar in "$DEPS"/*/*.aar; do
    scope=$(basename "$(dirname "$aar")") d=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    [ "$scope" = test ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/aapt/assets/"
    [ -s "$d/R.txt" ] && extra+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  done
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A "$T/aapt/assets" \
    --custom-package "$PKG" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
  find "$T/generated-sources/r" -name '*.java' > "$T/aapt/r-sources"
  javac --release 17 -proc:none -nowarn -d "$T/classes" @"$T/aapt/r-sources"
  echo "$hash" > "$T/aapt/stamp"; echo "android-resources: R and resources.ap_ regenerated"
fi
# copy-dependencies adds but never removes: clear it so a changed dependency set leaves no stale AAR.
rm -rf "$DEPS"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/aapt/assets
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$PKG
EOF
