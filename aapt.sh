#!/bin/bash
# Unpacks the AARs (classes into target/classes) and makes R and the resource package with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=${BUILD_DIR:-target}; mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
for f in $T/aar/*.aar; do n=${f%.aar}; rm -rf "$n"; mkdir -p "$n"; unzip -qo "$f" -d "$n"
  [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d $T/classes
  for j in "$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done; done
# Debian's aapt reads neither <id name> at the top of values nor a format on android: attrs
find $T/aar/*/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $T/aar/*/res -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
res=(); pk=(com.android.yfc)
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.mineria.eh
P
