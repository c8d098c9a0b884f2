#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: puts each unpacked AAR's classes on the class path,
# links src/main/res with the AARs' res/ through Debian's aapt into R.java (the app's and each
# library's package) and a resource package, and tells Robolectric where that package is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"
resdirs=() packages=()
for file in "$T"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aar/$name/"
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  dest="$T/classes"
  [ "$name" = androidx.test.monitor ] && dest="$T/test-classes"   # for the tests only
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    # Debian's aapt knows <id name="x"/> only in its older form.
    find "$aar"res -name '*.xml' -path '*/values*' -exec sed -i 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' {} +
    resdirs+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.jalretix.chharo
PROPS
