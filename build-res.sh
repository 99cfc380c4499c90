# Unpacks the AARs into target/classes, then makes R and resources.ap_ for Robolectric with aapt.
set -e
cd target
mkdir -p aar-x classes generated-sources/r test-classes/com/android/tools
res="" pkgs=""
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s/../src/main/AndroidManifest.xml\nandroid_custom_package=com.example.zhang.zukelianmeng\n' \
  "$PWD/resources.ap_" "$PWD" > test-classes/com/android/tools/test_config.properties
