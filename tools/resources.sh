#!/usr/bin/env bash
# Run by Maven in generate-sources, after copy-dependencies has put the AARs in target/aar.
# Unpacks each AAR, puts its classes in target/classes (androidx.test:monitor's in
# target/test-libs for surefire), compiles the app's and the libraries' resources with Debian's
# aapt into target/dhamma.ap_, generates the libraries' R classes (the app's R.java is
# hand-written) and writes Robolectric's test config.
set -eu
cd "$(dirname "$0")/.."
base=$PWD
t=target
rm -rf $t/aar-unpacked $t/generated-sources/aapt
mkdir -p $t/aar-unpacked $t/classes $t/test-libs $t/generated-sources/aapt $t/test-classes/com/android/tools
res=()
pkgs=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  if [[ $name == monitor-* ]]; then
    unzip -q -o "$dir/classes.jar" -d $t/test-libs/monitor -x 'META-INF/*'
    continue
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d $t/classes -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects the <id name="x"/> shorthand.
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ "$pkg" != androidx.appcompat ]; then pkgs+=("$pkg"); fi
done
apk=$t/dhamma.ap_
rm -f $apk
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $apk \
  -m -J $t/generated-sources/aapt --custom-package androidx.appcompat \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
[ -f $apk ] || { echo "aapt wrote no $apk" >&2; exit 1; }
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$apk
android_custom_package=com.stone.app.dhamma
PROPS
