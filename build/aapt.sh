#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the unpacked AARs' classes on the class path,
# makes R for the app and every AAR with Debian's aapt, and writes the file Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/aar-classes"
mkdir -p "$GEN" "$T/classes" "$T/aar-classes" "$T/test-classes/com/android/tools" "$T/assets"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  case $(basename "$d") in
    androidx.*) dest=$T/test-classes ;;  # test-only AARs (Robolectric needs them)
    *) dest=$T/aar-classes
       if [ -d "$d/res" ]; then
         res+=(-S "$d/res")
         pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
       fi ;;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; }
  done
done
cp -r "$T/aar-classes/." "$T/classes/"
printf '%s\n' "${res[@]}" > "$T/aapt-res-args.txt"
extra=$(IFS=:; echo "${pkgs[*]}")
echo "$extra" > "$T/aapt-packages.txt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$extra"
# The tree keeps its own Manifest.java (the JPush permission constant).
rm -f "$GEN/com/altenix/xueche/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.altenix.xueche
PROPS
