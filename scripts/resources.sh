#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (.aar) copied into
# target/aars, puts their classes on the classpath (main aars into target/classes, test-only
# aars into target/test-classes), and has Debian's aapt make R and the resource package
# target/resources.ap_ that Robolectric reads through test_config.properties. With the JDK's
# keytool ($1 is java.home) it makes the config server stand-in's TLS key and certificate for
# config.example, target/config-server.p12, which the tests also trust (pom.xml's argLine).
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/tmp" "$target/generated-sources/r"

res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$target/aars/main/$name.aar" ]; then classes="$target/classes"; else classes="$target/test-classes"; fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  [ -f "$target/aars/main/$name.aar" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.dordevio.babyfood
PROPS

[ -f "$target/config-server.p12" ] || "$1/bin/keytool" -genkeypair -alias config-server -keyalg RSA \
  -keysize 2048 -validity 3650 -dname CN=config.example -ext SAN=dns:config.example \
  -storetype PKCS12 -storepass changeit -keystore "$target/config-server.p12"
