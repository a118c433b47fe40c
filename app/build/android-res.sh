#!/usr/bin/env bash
# Links the app's resources with Debian's aapt (aapt1) against the API-29 framework, the way the Android
# Gradle plugin would: explodes the AARs, makes R.java for the app and each library package, packs
# res + assets into target/resources.ap_ and tells Robolectric where it is.
# Usage: android-res.sh <src/main> <target dir> <app package>
set -euo pipefail
src=$(readlink -f "$1"); target=$(readlink -f "$2"); pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; gen=$target/generated-sources/r
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$target/test-classes"

# Test-only AARs (androidx.test monitor, ...): their classes go on the test class path.
for a in "$target"/aar-files/test/*.aar; do
  [ -e "$a" ] || continue
  [ -e "$target/aar-files/main/$(basename "$a")" ] && continue
  d=$(mktemp -d); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$target/test-classes"; done
  rm -rf "$d"
done

# aapt1 reads neither <id name/> nor formats on android: attrs, and wants ids declared before use.
res_args=(); packages=()
for a in "$target"/aar-files/main/*.aar; do
  d=$aars/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d" 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # androidx.cardview.R is committed in src/main/java.
  if [ -n "$p" ] && [ "$p" != androidx.cardview ] && { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; }; then packages+=("$p"); fi
done
find "$aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g'
find "$aars" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# BuildConfig.APPLICATION_ID's package gets the same R (HomeActivity reads com.telvanex.xplorago.R).
packages+=(com.telvanex.xplorago)
assets=$src/assets; [ -d "$assets" ] || { assets=$target/empty-assets; mkdir -p "$assets"; }
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$src/AndroidManifest.xml" \
  -S "$src/res" "${res_args[@]}" -A "$assets" -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --custom-package "$pkg" --extra-packages "$(IFS=:; echo "${packages[*]}")"

conf=$target/test-classes/com/android/tools; mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$src/AndroidManifest.xml
android_custom_package=$pkg
PROPS
