#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aars: unpacks them,
# puts each AAR's classes on the class path (target/classes), compiles the app's res with every
# AAR's res by Debian's aapt into the R classes (the app's and each library's package) and into
# the resource APK, and tells Robolectric where that APK and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for file in $out/aars/*.aar; do
  aar=${file%.aar}/
  if [ ! "$aar" -nt "$file" ]; then
    rm -rf "$aar"; unzip -qo "$file" -d "$aar"
    # Debian's aapt reads no <id> tag: the same id as an item.
    [ -d "$aar"res ] && find "$aar"res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    case "$aar" in *aars/refresh-*) java -cp "$out/tools/*" build/Jetify.java "$aar"classes.jar ;; esac
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/resources.ap_
android_custom_package=hfbs.ujhs.snhfc
PROPS
