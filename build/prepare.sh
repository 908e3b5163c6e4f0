#!/usr/bin/env bash
# Build step run by Maven (generate-sources): packages the app's resources with the unpacked
# androidx aars' resources through aapt, writes R for app.nasmanager and each library package,
# Robolectric's test_config.properties, and the Kotlin compiler's source list (every .kt/.java
# file under src/main/java except those the compiler's <excludes> in build/app/pom.xml leaves out).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=$1 framework=$2
aar="$build/aar" res="$build/aar-res"
rm -rf "$res" "$build/generated-sources/r"
mkdir -p "$res" "$build/generated-sources/r" "$build/generated-test-resources/com/android/tools"

# aapt is the old one: it wants <item type="id"> for ids and knows no android:lStar.
args=() packages=()
for dir in "$aar"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" "$res/$name"
    find "$res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's# android:lStar="[^"]*"##g' -e '/<attr name="android:lStar"/d' \
      -e '/<item name="android:lStar">/d' {} +
    args+=(-S "$res/$name")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$extra"

cat > "$build/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=app.nasmanager
PROPS

# Kotlin compiles before javac and must see the Java sources: name each included file.
skip=$(sed -n 's#^ *<exclude>\(.*\)</exclude>#\1#p' "$root/build/app/pom.xml")
find "$root/src/main/java" -name '*.kt' -o -name '*.java' | sort | while read -r f; do
  rel=${f#"$root/src/main/java/"}
  grep -qxF "$rel" <<<"$skip" || echo "$f"
done > "$build/kotlin-sources.args"
